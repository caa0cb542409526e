/*
 * Builds a screen with one entry: tapping its icon opens a three-button dialog, and tapping its
 * text opens a web page. onCreateView inflates the layout and looks up the views, then passes them
 * to dialogButtons and itemBody. Those two methods only attach click listeners, so nothing runs
 * until the user taps. The dialog's positive button sends coordinates and a pin name to
 * PlacesActivity, the negative button shows the info text as a toast, and the neutral button shows
 * a fixed toast.
 */
package com.veltator.justforfun;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldaren.androidlistview.R;

public class FindPeopleFragment extends Fragment {

	/**
	 * These views are looked up again each time onCreateView runs, so they always refer to the
	 * most recently inflated layout.
	 */
	ImageView icon;
	TextView itemBody;
	ImageView iconbebeosis;
	TextView itemBodybebeosis;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment's host adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_find_people, container,
				false);

		icon = (ImageView) rootView.findViewById(R.id.icon);
		itemBody = (TextView) rootView.findViewById(R.id.itemBody);

		iconbebeosis = (ImageView) rootView.findViewById(R.id.iconbebeosis);
		itemBodybebeosis = (TextView) rootView.findViewById(R.id.itemBodybebeosis);

		// The arguments are, in order: positive label, latitude, longitude, pin name, negative
		// label, info text and neutral label. The coordinates stay strings and reach
		// PlacesActivity unparsed.
		dialogButtons(icon,"Map","38.000547","23.783349","\u00d5\u00f0\u00ef\u00f5\u00f1\u00e3\u00e5\u00df\u00ef \u00c5\u00e8\u00ed\u00e9\u00ea\u00de\u00f2 \u00a2\u00ec\u00f5\u00ed\u00e1\u00f2", "Info", "\u00c3\u00e5\u00ed\u00e9\u00ea\u00fc \u00c5\u00f0\u00e9\u00f4\u00e5\u00eb\u00e5\u00df\u00ef \u00d3\u00f4\u00f1\u00e1\u00f4\u00ef\u00fd \u00d3\u00f4\u00f1\u00e1\u00f4\u00fc\u00f0\u00e5\u00e4\u00ef \n\u00d0\u00c1\u00d0\u00c1\u00c3\u00cf\u00d5, \u00cc\u00e5\u00f3\u00ef\u00e3\u00e5\u00df\u00f9\u00ed 227-231 \n\u00d7\u00ef\u00eb\u00e1\u00f1\u00e3\u00fc\u00f2 \u00d4.\u00ca. 15561 - \u00c5\u00eb\u00eb\u00dc\u00e4\u00e1, 2106555911", "Rss");
		itemBody(itemBody, "http://www.army.gr");

		return rootView;
	}
	//dialog buttons function
	private void dialogButtons(ImageView image, final String cat1, final String latitude, final String longitude, final String mapPinName, String cat2, final String info, String cat3) {
		// The builder is created inside the click handler, so each tap builds a fresh dialog from
		// the captured final parameters.
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
				alertDialog.setTitle(R.string.alert_dialog_title);
				alertDialog.setMessage(R.string.alert_dialog_message);
				alertDialog.setIcon(R.drawable.entry_icon);
				alertDialog.setPositiveButton(cat1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Bundle b = new Bundle();
						// The key "map" and the order latitude, longitude, pin name must match what
						// PlacesActivity expects. HospitalsFragment builds the same array.
						b.putStringArray("map", new String[]{ latitude, longitude, mapPinName });
						// The DialogInterface passed here is the shown AlertDialog, so the cast
						// provides a Context for the Intent.
						Intent i = new Intent(((Dialog) dialog).getContext(), PlacesActivity.class);
						i.putExtras(b);
						startActivity(i);
					}
				});
				alertDialog.setNegativeButton(cat2, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getActivity(),info,Toast.LENGTH_SHORT).show();
						dialog.cancel();
					}
				});
				// This button only shows a fixed toast; it neither starts an activity nor closes
				// the dialog explicitly.
				alertDialog.setNeutralButton(cat3, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getActivity(),"RSS soon...",Toast.LENGTH_SHORT).show();
					}
				});
				alertDialog.show();
			}
		});
	}
	//opens the given link in the web view
	private void itemBody(TextView tvBody, final String body) {
		// The link is captured in the listener, and a tap starts Webview with it under the extra
		// key "product", which is the name the receiving activity reads.
		tvBody.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(getActivity(), Webview.class);
				myIntent.putExtra("product", body);
				startActivity(myIntent);
			}
		});
	}
}
