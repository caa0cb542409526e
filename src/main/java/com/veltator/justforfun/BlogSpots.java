/*
 * Builds a screen of seven entries, each an image and a text view from one inflated layout, wired
 * to the same kinds of actions. onCreateView binds the views to fields and passes each pair to
 * dialogButtons and itemBody, which only attach click listeners. An image tap shows a dialog
 * carrying the entry's text, and a text tap opens the web view with that same string. Six entries
 * get a mail button that reaches sendEmail, and none of them sets up a map or call button.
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

public class BlogSpots extends Fragment {
    /**
     * Seven image and text pairs, matched by the suffix after icon and itemBody.
     */
    ImageView iconamyntika;
    ImageView icondefencenet;
    ImageView iconepiruscorner;
    ImageView icongreeknation;
    ImageView iconkranos;
    ImageView icononalert;
    ImageView iconspartakos;
    TextView itemBodyamyntika;
    TextView itemBodydefencenet;
    TextView itemBodyepiruscorner;
    TextView itemBodygreeknation;
    TextView itemBodykranos;
    TextView itemBodyonalert;
    TextView itemBodyspartakos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to its
        // container.
        View rootView = inflater.inflate(R.layout.blogspots, container, false);
        this.icondefencenet = (ImageView) rootView.findViewById(R.id.icondefencenet);
        this.itemBodydefencenet = (TextView) rootView.findViewById(R.id.itemBodydefencenet);
        this.iconspartakos = (ImageView) rootView.findViewById(R.id.iconspartakos);
        this.itemBodyspartakos = (TextView) rootView.findViewById(R.id.itemBodyspartakos);
        this.iconkranos = (ImageView) rootView.findViewById(R.id.iconkranos);
        this.itemBodykranos = (TextView) rootView.findViewById(R.id.itemBodykranos);
        this.iconamyntika = (ImageView) rootView.findViewById(R.id.iconamyntika);
        this.itemBodyamyntika = (TextView) rootView.findViewById(R.id.itemBodyamyntika);
        this.icononalert = (ImageView) rootView.findViewById(R.id.icononalert);
        this.itemBodyonalert = (TextView) rootView.findViewById(R.id.itemBodyonalert);
        this.icongreeknation = (ImageView) rootView.findViewById(R.id.icongreeknation);
        this.itemBodygreeknation = (TextView) rootView.findViewById(R.id.itemBodygreeknation);
        this.iconepiruscorner = (ImageView) rootView.findViewById(R.id.iconepiruscorner);
        this.itemBodyepiruscorner = (TextView) rootView.findViewById(R.id.itemBodyepiruscorner);
        // Each dialog shows the same string resource that the matching text view sends to the web
        // view. Empty map and call categories leave only the mail button, whose recipient is fixed
        // here.
        dialogButtons(this.icondefencenet, getResources().getString(R.string.itemBodydefencenet), "", "", "", "", "Mail", "info@pronews.gr", "", "");
        itemBody(this.itemBodydefencenet, getResources().getString(R.string.itemBodydefencenet));
        dialogButtons(this.iconspartakos, getResources().getString(R.string.itemBodyspartakos), "", "", "", "", "Mail", "contact1@mail.example", "", "");
        itemBody(this.itemBodyspartakos, getResources().getString(R.string.itemBodyspartakos));
        dialogButtons(this.iconkranos, getResources().getString(R.string.itemBodykranos), "", "", "", "", "Mail", "contact2@mail.example", "", "");
        itemBody(this.itemBodykranos, getResources().getString(R.string.itemBodykranos));
        dialogButtons(this.iconamyntika, getResources().getString(R.string.itemBodyamyntika), "", "", "", "", "Mail", "info@amyntika.gr", "", "");
        itemBody(this.itemBodyamyntika, getResources().getString(R.string.itemBodyamyntika));
        // Every category is empty here, so this dialog shows only title, message and icon with no
        // buttons. It closes through back or a tap outside, since the builder leaves it cancelable
        // by default.
        dialogButtons(this.icononalert, getResources().getString(R.string.itemBodyonalert), "", "", "", "", "", "", "", "");
        itemBody(this.itemBodyonalert, getResources().getString(R.string.itemBodyonalert));
        dialogButtons(this.icongreeknation, getResources().getString(R.string.itemBodygreeknation), "", "", "", "", "Mail", "contact3@mail.example", "", "");
        itemBody(this.itemBodygreeknation, getResources().getString(R.string.itemBodygreeknation));
        dialogButtons(this.iconepiruscorner, getResources().getString(R.string.itemBodyepiruscorner), "", "", "", "", "Mail", "contact4@mail.example", "", "");
        itemBody(this.itemBodyepiruscorner, getResources().getString(R.string.itemBodyepiruscorner));
        return rootView;
    }

    // Clicking the image opens a dialog with a map, mail and/or call button, depending on which categories are given.
    private void dialogButtons(ImageView image, final String message, final String cat1, final String latitude, final String longitude, final String mapPinName, final String cat2, final String recipient, final String cat3, final String number) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ShowToast"})
            public void onClick(View v) {
                // A fresh builder on each tap, using the hosting activity for theme and context.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(BlogSpots.this.getActivity());
                alertDialog.setTitle(R.string.alert_dialog_title);
                alertDialog.setMessage(message);
                alertDialog.setIcon(R.drawable.entry_icon);
                // The equals test decides: only the exact word "Map" adds the button. Every entry
                // on this screen passes "" here, so this branch never runs for them.
                if (cat1 != "" && cat1.equals("Map")) {
                    alertDialog.setPositiveButton(cat1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle b = new Bundle();
                            // PlacesActivity gets these under the key "map" in this order:
                            // latitude, longitude, then pin name.
                            b.putStringArray("map", new String[]{latitude, longitude, mapPinName});
                            Intent i = new Intent(((Dialog) dialog).getContext(), PlacesActivity.class);
                            i.putExtras(b);
                            BlogSpots.this.startActivity(i);
                        }
                    });
                }
                // Mail takes the negative slot; for six of the seven entries it is the only
                // button.
                if (cat2 != "" && cat2.equals("Mail")) {
                    alertDialog.setNegativeButton(cat2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BlogSpots.this.sendEmail(recipient, "", "");
                        }
                    });
                }
                // No entry on this screen passes "Call", so this neutral button is never built.
                if (cat3 != "" && cat3.equals("Call")) {
                    alertDialog.setNeutralButton(cat3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL only fills in the dialer; the user still places the
                            // call.
                            callIntent.setData(Uri.parse("tel:" + number));
                            BlogSpots.this.startActivity(callIntent);
                        }
                    });
                }
                alertDialog.show();
            }
        });
    }

    private void itemBody(TextView tvBody, final String body) {
        tvBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(BlogSpots.this.getActivity(), Webview.class);
                // Passed under the key "product"; the text is the same string shown as the dialog
                // message.
                myIntent.putExtra("product", body);
                BlogSpots.this.startActivity(myIntent);
            }
        });
    }

    private void sendEmail(String recipient, String subject, String body) {
        // EXTRA_EMAIL expects an array, hence the one-element wrap.
        String[] recipients = {recipient};
        Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        // setType clears the mailto data set by the constructor, so apps are matched by the
        // message/rfc822 type.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, recipients);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Subject and body are always empty from the one caller, leaving only the recipient
        // prefilled.
        email.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // The chooser makes the user pick a mail app each time, under a title from resources.
            startActivity(Intent.createChooser(email, getResources().getString(R.string.createChooser)));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the intent.
            Toast.makeText(getActivity(), R.string.noMailClient, Toast.LENGTH_LONG).show();
        }
    }
}
