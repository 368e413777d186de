/*
 * Shows the saved apps of the static mainlist as grid cards with title and icon. The static chk
 * flag switches a selection look on: while it is 1, cards whose item is checked get a dark gray
 * background. Every other card uses the card drawable.
 */
package com.mitarix.speed.master.game.booster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MainAdaptar extends RecyclerView.Adapter<MainAdaptar.MyviewHolder> {
	private LayoutInflater mInflater;
	private Drawable mStdImg;
	Context context;
	/**
	 * Static so that InstallappsList can read it to leave out apps already in the grid.
	 */
	public static ArrayList<listitem> mainlist=new ArrayList<listitem>();
	public static int chk=0;
	
	
	public MainAdaptar(Context context) {
		mInflater = LayoutInflater.from(context);
		mStdImg = context.getResources().getDrawable(R.drawable.ic_launcher);
		this.context=context;
		
	}
	
	
	@Override
	public void onBindViewHolder(MainAdaptar.MyviewHolder holder, int position) {
		holder.title.setTypeface(MyApplication.RobotoRegular);
		if(chk==1 && mainlist.get(position).ischecked){
			holder.card.setBackgroundColor(context.getResources().getColor(R.color.darkgray));
		}else{
			// Reset on each bind, because a recycled card may still carry the dark gray of an
			// earlier item.
			holder.card.setBackgroundResource(R.drawable.card);
		}
		holder.title.setText(mainlist.get(position).getTitle());
		// Items without their own image show the launcher icon.
		if (mainlist.get(position).getImage() != null) {
			 holder.img.setBackgroundDrawable(mainlist.get(position).getImage());
		} else {
			 holder.img.setBackgroundDrawable(mStdImg);
		}
		
	}

	@Override
	public int getItemCount() {
		return mainlist.size();
	}

	@Override
	public MainAdaptar.MyviewHolder onCreateViewHolder(ViewGroup parent,
			int viewtype) {
		  View view= mInflater.inflate(R.layout.grid_single, null);
		  MyviewHolder holder=new MyviewHolder(view);
		  return holder;
	}
	class MyviewHolder extends RecyclerView.ViewHolder
	{
		private TextView title;
		private ImageView img;
		private RelativeLayout card;
		
		public MyviewHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.grid_text);
			img = (ImageView) itemView.findViewById(R.id.grid_image);
			card=(RelativeLayout) itemView.findViewById(R.id.card_id);
		}
		
		
	}
	

}
