/*
 * Shows the installed apps that are not yet in the main grid, lets the user check some of them,
 * and saves the checked ones to the database. Each onResume rebuilds the static list
 * ListAdaptar.listApps from the package manager, then starts a background task that fetches icons
 * keyed by app title. Row taps flip both the checkbox and the item's ischecked flag, and adjust
 * the static checkedCount. The add button saves each checked app, removes it from the list and
 * closes the screen. A banner ad and an interstitial ad are also loaded.
 */
package com.mitarix.speed.master.game.booster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstallappsList extends ActionBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener{
	Context context;
	PackageInfo p;
	private RecyclerView mlist;
	private RelativeLayout back;
	ListAdaptar mAdaptor;
	private FloatingActionButton adBtn;
	/**
	 * Number of rows currently checked. While it is zero the add button only shows a toast, and it
	 * is reset whenever the list is rebuilt or saved.
	 */
	public static int checkedCount=0;
	private TextView textView1;
	private InterstitialAd interstitialAd;
	private AdView adview;
	private   final  static  boolean   INCLUDE_SYSTEM_APPS  =  false ;
	 /**
	  * Icons by app title, filled by LoadIconsTask and handed to the adapter; apps without a
	  * launch intent map to null.
	  */
	 Map<String, Drawable>  icons;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   
		setContentView(R.layout.activity_installapps_list);
		context=this;
		back = (RelativeLayout) findViewById(R.id.backlay);
		
		 adBtn = (FloatingActionButton) findViewById(R.id.addbtn);
		adBtn.setOnClickListener(this);
		 mlist = (RecyclerView) findViewById(R.id.listapps);
		 mlist.setLayoutManager(new LinearLayoutManager(context));
		
		 back.setOnClickListener(InstallappsList.this);
		 adview = (AdView)findViewById(R.id.banner_ad);
	     adview.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adview.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}
			});
			adview.loadAd(new AdRequest.Builder().build());
			interstitialAd=new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.interesrtial_id));
			interstitialAd.loadAd(new AdRequest.Builder().build());
			// Shows the interstitial as soon as it finishes loading, so it appears over this
			// screen without any user action.
			interstitialAd.setAdListener(new AdListener()
			{
			@Override
             	public void onAdLoaded()
	             {
	               super.onAdLoaded();
	               if(interstitialAd!=null)
	
	               {

	                   if(interstitialAd.isLoaded())

	                   {

	                   interstitialAd.show();

	                    }

	               }
	            }
	            });	
			// RecyclerView has no item click callback of its own, so row taps are caught by a
			// touch listener on the whole list.
			mlist.addOnItemTouchListener(new Setting.RecyclerTouchListener(context,mlist, new Setting.ClickListener() {
				
				@Override
				public void onLongClick(View view, int position) {
					
				}
				@Override
				public void onClick(View view, int appPosition) {
					// Toggles both the visible checkbox and the backing item, so the state
					// survives view recycling, and keeps checkedCount in step.
					CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkBox1);
					if (checkbox.isChecked()) {
			        	checkbox.setChecked(false);
			        	ListAdaptar.listApps.get(appPosition).ischecked=false;
			        	   checkedCount--;
			          } else{
			        	  checkbox.setChecked(true);
			        	  ListAdaptar.listApps.get(appPosition).ischecked=true;
			        	  checkedCount++;
			          }
			    	
				}
			}));
			textView1=(TextView) findViewById(R.id.textView1);
			textView1.setTypeface(MyApplication.RobotoRegular);
	}

	/**
	 * Returns one item per installed package, holding its label and package name. FLAG_SYSTEM has
	 * the value 1, so the masked flags equal 1 exactly for system apps. Example: with A already in
	 * the main grid, B a system app and C a user app, only C is returned.
	 */
	private ArrayList<listitem> loadInstalledApps(boolean includeSysApps) {
		 listitem app =null;
	    ArrayList<listitem> apps = new ArrayList<listitem>();
	    PackageManager manager = getPackageManager();
	    List<PackageInfo> packs = manager.getInstalledPackages(0);
	    for(int i=0;i<packs.size();i++) {
	        try{
	        	p = packs.get(i);
	        ApplicationInfo a = p.applicationInfo;
	        // skip system apps if they shall not be included
	        if (!includeSysApps && (a.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
	            continue;
	        }
	         
	       app =
	        new listitem();
	        app.setTitle( p.applicationInfo.loadLabel(manager) .toString());
	        app.setPackege(p.packageName);
	        
	        }catch(NumberFormatException e){
	        	e.printStackTrace();
	        }catch(NullPointerException e){
	        	e.printStackTrace();
	        }
	        // Constant.contain returns 1 when the package is already in the main grid, so such
	        // apps are left out, and so is this app's own package.
	        int match =Constant.contain(MainAdaptar.mainlist, p.packageName);
	        if(!p.packageName.equals("com.mitarix.speed.master.game.booster") && match!=1){
	        apps.add(app); 
	        }
	    }
	    return apps;
	}

	/**
	 * Replaces the shared list and resets the check count. A new adapter and the icon task are
	 * created only when the list has items, so when nothing is left to add, the RecyclerView keeps
	 * its previous adapter.
	 */
	public void refreshAdepter() {
		
	try{
		 ListAdaptar.listApps = loadInstalledApps(INCLUDE_SYSTEM_APPS);
		 // the new list has nothing checked
		 checkedCount=0;
		
		 if(ListAdaptar.listApps.size()>0){
		 mAdaptor= new ListAdaptar(context);	
			 // Icons load off the UI thread, and the rows are redrawn with them only in
			 // onPostExecute; until then every row shows the default icon.
			 new LoadIconsTask().execute(ListAdaptar.listApps.toArray(new listitem[] {}));
		 adBtn.attachToRecyclerView(mlist);
		 mlist.setAdapter(mAdaptor);
		 mAdaptor.notifyDataSetChanged();
		 }
		 } catch (NumberFormatException num) {
		 num.printStackTrace();
		 } catch (NullPointerException nul) {
		 nul.printStackTrace();
		 }catch(Exception e){
			 e.printStackTrace();
		 }
			
		

	}
@Override
public void onItemClick(AdapterView<?> grid, View convertview, int position,
		long id) {
	listitem itam = (listitem) grid.getItemAtPosition(position);
	CheckBox checkbox = (CheckBox) convertview.findViewById(R.id.checkBox1);
	if (checkbox.isChecked()) {
      	checkbox.setChecked(false);
      	itam.ischecked=false;
      	   checkedCount--;
        }
	else{
		checkbox.setChecked(true);
	 itam.ischecked=true;
        checkedCount++;
        }
}
@Override
public void onClick(View view) {
	switch (view.getId()) {
	case R.id.backlay:
		finish();
		break;
	case R.id.addbtn:
		if(checkedCount>0){
			if(ListAdaptar.listApps.size()>0){
				 // i moves on only past unchecked items, because remove(i) shifts the next item
				 // into slot i. Example: with items 0 and 1 both checked, item 0 is saved and
				 // removed, and the former item 1 now sits at 0 and is saved on the next pass.
				 for(int i=0;i<ListAdaptar.listApps.size();){
					 if(ListAdaptar.listApps.get(i).ischecked){
					 DataBase db = new DataBase(context);
					 db.insertrow( ListAdaptar.listApps.get(i).getTitle(), ListAdaptar.listApps.get(i).getPackege());
					 db.close();
					 ListAdaptar.listApps.remove(i);
					    }else{
						i++;
						}
					 
				}
				 mAdaptor.notifyDataSetChanged();
					finish();
					checkedCount=0;
			}
		}else{
		
		Toast.makeText(context, "Select item first", Toast.LENGTH_LONG).show();
	}
		
		break;
		
	
	}
}


@Override
protected void onResume() {
	// Loads a new banner on every resume and rebuilds the list, so apps installed or saved since
	// the last visit are reflected.
	adview.setAdListener(new AdListener() {
		@Override
		public void onAdLoaded() {
			adview.setVisibility(View.VISIBLE);
			super.onAdLoaded();
		}
	});
	adview.loadAd(new AdRequest.Builder().build());					 
	refreshAdepter();
	super.onResume();
	
}
@Override
public void onBackPressed() {
	super.onBackPressed();
}
@Override
protected void onStart() {
	super.onStart();
}
@Override
protected void onStop() {
	super.onStop();
}

/**
 * Builds the icon map in the background. For each app it asks for the icon of its launch activity,
 * and stores null when the package has no launch intent or can't be found.
 */
private class LoadIconsTask extends AsyncTask<listitem, Void, Void> {
	
	  @Override protected void onPreExecute() {
		  super.onPreExecute();
	  }

	  @Override protected Void doInBackground(listitem... params) {
	    icons = new HashMap<String, Drawable>();
	    PackageManager manager = getApplicationContext().getPackageManager();
	    for (listitem app : params) {
	      String pkgName = app.getPackege();
	      Drawable ico = null;
	      try {
	        Intent i = manager.getLaunchIntentForPackage(pkgName);
	        if (i != null) {
	          ico = manager.getActivityIcon(i);
	        }
	      } catch (PackageManager.NameNotFoundException e) {
	        Log.e("ERROR", "Unable to find icon for package '" + pkgName + "': " + e.getMessage());
	      }
	      // The map is keyed by title, so two apps with the same label share one entry and the
	      // later one wins.
	      icons.put(app.getTitle(), ico);
	    }
	  mAdaptor.setIcons(icons);
	    return null;
	  }

	  @Override protected void onPostExecute(Void result) {
	   mAdaptor.notifyDataSetChanged();
	  }

	}


}
