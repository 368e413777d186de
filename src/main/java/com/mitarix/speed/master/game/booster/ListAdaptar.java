/*
 * Binds the shared static list listApps, which InstallappsList fills and edits, to rows of title,
 * icon and checkbox. Each row's checkbox is set from its item's ischecked flag. Its icon is looked
 * up by title in the map given through setIcons, falling back to the launcher icon when the map is
 * missing or has no icon for that title.
 */
package com.mitarix.speed.master.game.booster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public class ListAdaptar extends RecyclerView.Adapter<ListAdaptar.MyviewHolder> {
	Context context;
	private LayoutInflater mInflater;
	private Drawable mStdImg;
	public static ArrayList<item> listitem=new ArrayList<item>();
	/**
	 * Shared with InstallappsList, which replaces it on each refresh and removes saved items; row
	 * count and positions come straight from it.
	 */
	public static ArrayList<listitem> listApps=new ArrayList<listitem>();
	private Map<String, Drawable> mIcons;
	
	
	public ListAdaptar(Context context) {
		this.context=context;
		 mInflater = LayoutInflater.from(context);
		 mStdImg = context.getResources().getDrawable(R.drawable.ic_launcher);
	}
	/**
	 * The map may arrive after binding has started; rows bound before then show the default icon
	 * until the adapter is notified again.
	 */
	public void setIcons( Map<String, Drawable> icons) {
		  this.mIcons = icons;
		  }
	
	@Override
	public int getItemCount() {
		return listApps.size();
	}

	@Override
	public void onBindViewHolder(ListAdaptar.MyviewHolder holder, int position) {
		listitem app = listApps.get(position);
		holder.mTitle.setTypeface(MyApplication.RobotoRegular);
	    // Set from the item on every bind, since a recycled row would otherwise keep the previous
	    // app's check state.
	    holder.chbox.setChecked(app.ischecked);
	    holder.chbox.setTag(app);
	    holder.setTitle( app.getTitle());
	    if (mIcons != null && mIcons.get(app.getTitle()) != null) {
	      holder.mIcon.setImageDrawable(mIcons.get(app.getTitle()));
	    } else {
	      holder.mIcon.setImageDrawable(mStdImg);
	    }
		

	}

	@Override
	public ListAdaptar.MyviewHolder onCreateViewHolder(ViewGroup parent,
			int viewtype) {
		View view= mInflater.inflate(R.layout.activity_app_list_adaptor, null);
		  MyviewHolder holder=new MyviewHolder(view);
		  return holder;
		
	}
	class MyviewHolder extends RecyclerView.ViewHolder   
	{
		private TextView mTitle;
	    private ImageView mIcon;
	    
	    public CheckBox chbox;
	    
	   
	   public void setTitle(String title) {
		      mTitle.setText(title);
		      

		    }

		    public void setImage(Drawable img) {
		      if (img != null) {
		        mIcon.setImageDrawable(img);
		      }


		    }
		public MyviewHolder(View itemView) {
			super(itemView);
			
			mTitle = (TextView) itemView.findViewById(R.id.apptitle);
		    mIcon = (ImageView) itemView.findViewById(R.id.appicon);
		    chbox=(CheckBox) itemView.findViewById(R.id.checkBox1);
		}
	   
	  
	 
	   
	}

}
