package com.jalvanex.consumer.ui.widgets;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.utils.SupportUtils;
import com.leanplum.LeanplumInboxMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row for an inbox message: unread state, a type icon, title and subtitle.
 */
public class InboxViewHolder extends RecyclerView.ViewHolder
{
	public LinearLayout llCardInbox;
	public SwipeRevealLayout swipeRevealLayout;
	public Button btnDelete;
	private ImageView ivMessageIcon;
	private ImageView ivGreenCircle;
	private TextView tvTitle;
	private TextView tvSubtitle;

	public InboxViewHolder(View itemView)
	{
		super(itemView);

		llCardInbox = itemView.findViewById(R.id.llCardInbox);
		swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
		ivMessageIcon = itemView.findViewById(R.id.ivMessageIcon);
		ivGreenCircle = itemView.findViewById(R.id.ivGreenCircle);
		tvTitle = itemView.findViewById(R.id.tvTitle);
		tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
		btnDelete = itemView.findViewById(R.id.btnDelete);
	}

	public void updateUI(LeanplumInboxMessage item, int position)
	{
		// Read messages get no styling here, so the view keeps the state the layout or an earlier
		// bind left.
		if (!item.isRead())
		{
			ivGreenCircle.setVisibility(View.VISIBLE);
			tvTitle.setTypeface(null, Typeface.BOLD);
			tvSubtitle.setTypeface(null, Typeface.BOLD);
		}

		// If data is missing or cannot be parsed, the icon is not set.
		JSONObject data = item.getData();
		if (data != null)
		{
			try
			{
				if (data.has("type"))
				{
					// Quotes are trimmed before comparing, so a value stored as "promotion" inside
					// quotes still picks the promo icon. Any other type, or no type, shows the
					// news icon.
					if(SupportUtils.trimDoubleQuotes(data.getString("type")).equals("promotion"))
					{
						ivMessageIcon.setImageResource(R.drawable.promo_icon);
					}
					else
					{
						ivMessageIcon.setImageResource(R.drawable.news_icon);
					}
				}
				else
				{
					ivMessageIcon.setImageResource(R.drawable.news_icon);
				}
			}
			catch (JSONException e)
			{
			}
		}
		tvTitle.setText(item.getTitle());
		tvSubtitle.setText(item.getSubtitle());
	}
}
