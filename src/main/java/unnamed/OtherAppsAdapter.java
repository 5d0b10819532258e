/*
 * List adapter for the other-apps screen. It reads the app list stored on OtherAppsActivity, which
 * OtherAppsResponseListener replaces when the server responds. Each row shows a logo loaded by
 * ImageLoader, a title and a description. Rows are recycled through a ViewHolder kept in the view
 * tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.otherapps.OtherAppsActivity;

import java.util.ArrayList;

public class OtherAppsAdapter extends BaseAdapter {

	final OtherAppsActivity activity;
	
	/**
	 * The response listener argument is not used; construction goes to the private constructor.
	 */
	public OtherAppsAdapter (OtherAppsActivity activity, OtherAppsResponseListener responseListener) {
		this(activity);
	}
	
	private OtherAppsAdapter (OtherAppsActivity activity) {
		super();
		this.activity = activity;
		
		// Puts in an empty list when none exists yet, so that getCount and getItem work before the
		// response arrives.
		if (OtherAppsActivity.getApps(activity) == null) {
			OtherAppsActivity.setApps(activity, new ArrayList<OtherApp>(0));
		}
	}
	
	@Override
	public int getCount() {
		return OtherAppsActivity.getApps(activity).size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		if (position < 0 || position >= OtherAppsActivity.getApps(activity).size()) {
			return null;
		} else {
			return OtherAppsActivity.getApps(activity).get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A new row is inflated only when no recycled view is offered. Its child views are looked
		// up once and kept in the tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.view_other_app, null);
			holder = new ViewHolder();

			holder.icon = convertView.findViewById(R.id.iconImageView);
			holder.titleView = convertView
					.findViewById(R.id.titleTextView);
			holder.descriptionView = convertView
					.findViewById(R.id.descriptionTextView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The row is filled from the current shared list, which the response listener may have
		// replaced.
		OtherApp app = OtherAppsActivity.getApps(activity).get(position);

		// The logo field is appended to a fixed base address, and the loader puts the image into
		// the row's icon.
		ImageLoader.with(activity).load("http://www.apps-host.example/clients/otherApps/android/" + app.getLogo())
				.into(holder.icon);

		holder.titleView.setText(app.getTitle());
		holder.descriptionView.setText(app.getDescription());

		return convertView;
	}
}
