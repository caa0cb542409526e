/*
 * Lists medical units, each as an icon plus a text row: the icon opens a dialog with up to three
 * action buttons, and the text opens a page in Webview. onCreateView finds every view pair and
 * passes each pair to dialogButtons and itemBody, which only attach listeners. dialogButtons adds
 * the Map, Mail and Call buttons only when their labels are exactly "Map", "Mail" and "Call", so
 * passing "" for a label leaves that button out. Map starts PlacesActivity, Mail goes through
 * sendEmail to a chooser, and Call opens the dialer.
 */
package com.veltator.justforfun;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldaren.androidlistview.R;

public class HospitalsFragment extends Fragment {

	/**
	 * Holds one icon and one text view per unit; each pair is filled in onCreateView and used only
	 * to attach listeners there.
	 */
	ImageView icongsna;
	TextView itemBodygsna;
	ImageView iconugeionomiko;
	TextView itemBodyugeionomiko;
	ImageView iconodontiatriko;
	TextView itemBodyodontiatriko;
	ImageView iconugeionomiko414;
	TextView itemBodyugeionomiko414;
	ImageView iconugeionomiko403;
	TextView itemBodyugeionomiko403;
	ImageView iconugeionomiko404;
	TextView itemBodyugeionomiko404;
	ImageView iconugeionomiko406;
	TextView itemBodyugeionomiko406;
	ImageView iconugeionomiko412;
	TextView itemBodyugeionomiko412;
	ImageView iconugeionomiko212;
	TextView itemBodyugeionomiko212;
	ImageView iconugeionomiko417;
	TextView itemBodyugeionomiko417;
	ImageView iconugeionomiko219;
	TextView itemBodyugeionomiko219;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_hospitals, container,
				false);

		// These lookups must come before the dialogButtons and itemBody calls below, because those
		// calls use setOnClickListener on these references. A missing id leaves the field null,
		// and that call then throws.
		icongsna = (ImageView) rootView.findViewById(R.id.icongsna);
		itemBodygsna = (TextView) rootView.findViewById(R.id.itemBodygsna);

		iconugeionomiko = (ImageView) rootView.findViewById(R.id.iconugeionomiko);
		itemBodyugeionomiko = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko);
		iconodontiatriko = (ImageView) rootView.findViewById(R.id.iconodontiatriko);
		itemBodyodontiatriko = (TextView) rootView.findViewById(R.id.itemBodyodontiatriko);
		iconugeionomiko414 = (ImageView) rootView.findViewById(R.id.iconugeionomiko414);
		itemBodyugeionomiko414 = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko414);
		iconugeionomiko403 = (ImageView) rootView.findViewById(R.id.iconugeionomiko403);
		itemBodyugeionomiko403 = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko403);
		iconugeionomiko404 = (ImageView) rootView.findViewById(R.id.iconugeionomiko404);
		itemBodyugeionomiko404 = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko404);
		iconugeionomiko406 = (ImageView) rootView.findViewById(R.id.iconugeionomiko406);
		itemBodyugeionomiko406 = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko406);
		iconugeionomiko412 = (ImageView) rootView.findViewById(R.id.iconugeionomiko412);
		itemBodyugeionomiko412 = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko412);
		iconugeionomiko212 = (ImageView) rootView.findViewById(R.id.iconugeionomiko212);
		itemBodyugeionomiko212 = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko212);
		iconugeionomiko417 = (ImageView) rootView.findViewById(R.id.iconugeionomiko417);
		itemBodyugeionomiko417 = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko417);
		iconugeionomiko219 = (ImageView) rootView.findViewById(R.id.iconugeionomiko219);
		itemBodyugeionomiko219 = (TextView) rootView.findViewById(R.id.itemBodyugeionomiko219);

		// The arguments are, in order: dialog message, Map label, latitude, longitude, pin name,
		// Mail label, recipient, Call label and number. The first two units pass "Mail" and a
		// recipient, so their dialogs get all three buttons.
		dialogButtons(icongsna, getResources().getString(R.string.gsna), "Map", "37.9934037", "23.776327700000024", getResources().getString(R.string.pointer_gsna), "Mail", "mededu401@gmail.com", "Call", "+302107494000");
		itemBody(itemBodygsna, getResources().getString(R.string.itemBodygsna));

		dialogButtons(iconugeionomiko, getResources().getString(R.string.gsne), "Map", "40.673859", "22.966187", getResources().getString(R.string.pointer_ugeionomiko), "Mail", "424gsne@gmail.com", "Call", "+302310381000");
		itemBody(itemBodyugeionomiko,getResources().getString(R.string.itemBodyugeionomiko));
		// The Mail label and recipient are empty here, and "".equals("Mail") is false, so this
		// dialog shows only Map and Call.
		dialogButtons(iconodontiatriko, getResources().getString(R.string.dental), "Map", "37.987869", "23.772704", getResources().getString(R.string.pointer_odontiatriko), "", "", "Call", "+302107496219");
		itemBody(itemBodyodontiatriko,getResources().getString(R.string.itemBodyodontiatriko));
		dialogButtons(iconugeionomiko414, getResources().getString(R.string.special), "Map", "38.060515", "23.874849", getResources().getString(R.string.pointer_ugeionomiko414), "", "", "Call", "+302108106500");
		itemBody(itemBodyugeionomiko414,getResources().getString(R.string.itemBodyugeionomiko414));
		dialogButtons(iconugeionomiko403, getResources().getString(R.string.kozani), "Map", "40.3013842", "21.789423700000043", getResources().getString(R.string.pointer_ugeionomiko403), "", "", "Call", "+302461061601");
		itemBody(itemBodyugeionomiko403,getResources().getString(R.string.itemBodyugeionomiko403));
		dialogButtons(iconugeionomiko404, getResources().getString(R.string.larisa), "Map", "39.63413389999999", "22.407654200000025", getResources().getString(R.string.pointer_ugeionomiko404), "", "", "Call", "+302410993650");
		itemBody(itemBodyugeionomiko404,getResources().getString(R.string.itemBodyugeionomiko404));
		dialogButtons(iconugeionomiko406, getResources().getString(R.string.ioannina), "Map", "39.6756702", "20.840866199999937", getResources().getString(R.string.pointer_ugeionomiko406), "", "", "Call", "+302651086807");
		itemBody(itemBodyugeionomiko406,getResources().getString(R.string.itemBodyugeionomiko406));
		dialogButtons(iconugeionomiko412, getResources().getString(R.string.xanthi), "Map", "41.1345762", "24.879955699999982", getResources().getString(R.string.pointer_ugeionomiko412), "", "", "Call", "+302541071521");
		itemBody(itemBodyugeionomiko412,getResources().getString(R.string.itemBodyugeionomiko412));
		// This unit has the same coordinates and number as the previous one; only its message, pin
		// name and web text differ.
		dialogButtons(iconugeionomiko212, getResources().getString(R.string.sxanthi), "Map", "41.1345762", "24.879955699999982", getResources().getString(R.string.pointer_ugeionomiko212), "", "", "Call", "+302541071521");
		itemBody(itemBodyugeionomiko212,getResources().getString(R.string.itemBodyugeionomiko212));
		dialogButtons(iconugeionomiko417, getResources().getString(R.string.pension), "Map", "37.979433", "23.751661", getResources().getString(R.string.pointer_ugeionomiko417), "", "", "Call", "+302107212442");
		itemBody(itemBodyugeionomiko417,getResources().getString(R.string.itemBodyugeionomiko417));
		dialogButtons(iconugeionomiko219, getResources().getString(R.string.kixne), "Map", "41.352458", "26.502575", getResources().getString(R.string.pointer_ugeionomiko219), "", "", "Call", "+302553046659");
		itemBody(itemBodyugeionomiko219,getResources().getString(R.string.itemBodyugeionomiko219));

		return rootView;
	}
	//dialog buttons function: map, mail and call buttons are only added when requested
	private void dialogButtons(ImageView image, final String message, final String cat1, final String latitude, final String longitude, final String mapPinName, final String cat2, final String recipient, final String cat3, final String number ) {
		// The labels are checked on each tap, so one method serves units with either two or three
		// buttons, and each tap builds a new dialog.
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint("ShowToast")
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
				alertDialog.setTitle(R.string.alert_dialog_title);
				alertDialog.setMessage(message);
				alertDialog.setIcon(R.drawable.entry_icon);
				if(cat1 != "" && cat1.equals("Map")) {
					alertDialog.setPositiveButton(cat1, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Bundle b = new Bundle();
							// The array order is latitude, longitude, pin name, matching
							// FindPeopleFragment, and PlacesActivity reads it under the key "map".
							b.putStringArray("map", new String[]{latitude, longitude, mapPinName});
							Intent i = new Intent(((Dialog) dialog).getContext(), PlacesActivity.class);
							i.putExtras(b);
							startActivity(i);
						}
					});
				}
				if(cat2 != "" && cat2.equals("Mail")) {
					alertDialog.setNegativeButton(cat2, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The subject and body are empty, so the mail app opens with only the
							// recipient filled in.
							sendEmail(recipient, "", "");
						}
					});
				}
				if(cat3 != "" && cat3.equals("Call")) {
					alertDialog.setNeutralButton(cat3, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// ACTION_DIAL only opens the dialer with the number filled in, and the
							// user still places the call, so no call permission is needed.
							Intent callIntent = new Intent(Intent.ACTION_DIAL);
							// The number is appended unchanged, so its leading plus sign and
							// country code stay in the tel URI.
							callIntent.setData(Uri.parse("tel:" + number));
							try {
								startActivity(callIntent);
							} catch (ActivityNotFoundException ex) {
								// Reached when no installed app handles the dial intent, for
								// example on a device without telephony.
								Toast.makeText(getActivity(), R.string.noDialer, Toast.LENGTH_LONG).show();
							}
						}
					});
				}
				alertDialog.show();
			}
		});
	}
	//opens the given link in the web view
	private void itemBody(TextView tvBody, final String body) {
		// A tap starts Webview with the captured string under the extra key "product".
		tvBody.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(getActivity(), Webview.class);
				myIntent.putExtra("product", body);
				startActivity(myIntent);
			}
		});
	}
	//email function
	private void sendEmail(String recipient, String subject, String body) {
		// EXTRA_EMAIL expects a String array, so the single recipient is wrapped in a one-element
		// array.
		String [] recipients = { recipient };
		// setType on the next line clears this mailto data and sets the message/rfc822 type
		// instead, so apps are matched by that type.
		Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
		email.setType("message/rfc822");
		//Email fields
		email.putExtra(Intent.EXTRA_EMAIL, recipients);
		email.putExtra(Intent.EXTRA_SUBJECT, subject);
		email.putExtra(Intent.EXTRA_TEXT, body);

		try {
			// createChooser lets the user pick a mail app each time, and ActivityNotFoundException
			// is caught so that a toast is shown instead of a crash.
			startActivity(Intent.createChooser(email, getResources().getString(R.string.createChooser)));

		} catch (ActivityNotFoundException ex) {
			Toast.makeText(getActivity(), R.string.noMailClient, Toast.LENGTH_LONG).show();
		}
	}
}
