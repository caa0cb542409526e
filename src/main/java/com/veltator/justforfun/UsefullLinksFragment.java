/*
 * Shows five link entries, each an icon and a text view, wired the same way as MilitaryOffices: an
 * icon tap opens an alert dialog offering Map, Mail and Call buttons, and a text tap opens the
 * Webview activity with that entry's body string. Every value is fixed in onCreateView and
 * captured by the listeners, so the fields only hold the views. The last entry passes empty labels
 * and so gets a dialog without buttons.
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

/**
 * Five icon and text pairs, one per entry, each looked up and wired once in onCreateView.
 */
public class UsefullLinksFragment  extends Fragment{
    ImageView iconypetha;TextView itemBodyypetha;
    ImageView icongeetha;TextView itemBodygeetha;
    ImageView icongen;TextView itemBodygen;
    ImageView icongea;TextView itemBodygea;
    ImageView iconstratologia;TextView itemBodystratologia;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_usefull_links, container, false);
        iconypetha = (ImageView) rootView.findViewById(R.id.iconypetha);
        itemBodyypetha = (TextView) rootView.findViewById(R.id.itemBodyypetha);
        icongeetha = (ImageView) rootView.findViewById(R.id.icongeetha);
        itemBodygeetha = (TextView) rootView.findViewById(R.id.itemBodygeetha);
        icongen = (ImageView) rootView.findViewById(R.id.icongen);
        itemBodygen = (TextView) rootView.findViewById(R.id.itemBodygen);
        icongea = (ImageView) rootView.findViewById(R.id.icongea);
        itemBodygea = (TextView) rootView.findViewById(R.id.itemBodygea);
        iconstratologia = (ImageView) rootView.findViewById(R.id.iconstratologia);
        itemBodystratologia = (TextView) rootView.findViewById(R.id.itemBodystratologia);

        final String minDefTitle = this.getResources().getString(R.string.ypetha);
        // All five entries here pass the same coordinates and the same pointer_ges pin name, so
        // every Map button opens the same point on the map.
        dialogButtons(iconypetha,                                                 //image
                minDefTitle,                                                      //message
                "Map",                                                              //label map
                "38.000547","23.783349",                                            //coordinates (lat long)
                this.getResources().getString(R.string.pointer_ges),           //Marker title
                "Mail",                                                             //label mail
                "info@mod.mil.gr",                                 //recipient
                "Call",                                                             //label call
                "+302106598100");                                                   //phone number
        itemBody(itemBodyypetha, this.getResources().getString(R.string.itemBodyypetha));

        final String geethaTitle = this.getResources().getString(R.string.geetha);
        dialogButtons(icongeetha,
                geethaTitle,
                "Map",
                "38.000547","23.783349",
                this.getResources().getString(R.string.pointer_ges),
                "Mail",
                "hndgset@gmail.com",
                "Call",
                "+302106573035");
        itemBody(itemBodygeetha, this.getResources().getString(R.string.itemBodygeetha));


        final String genTitle = this.getResources().getString(R.string.gen);
        dialogButtons(icongen,
                genTitle,
                "Map",
                "38.000547","23.783349",
                this.getResources().getString(R.string.pointer_ges),
                "Mail",
                "gen_pro@navy.mil.gr",
                "Call",
                "+302106551900");
        itemBody(itemBodygen, this.getResources().getString(R.string.itemBodygen));


        final String geaTitle = this.getResources().getString(R.string.gea);
        dialogButtons(icongea,
                geaTitle,
                "Map",
                "38.000547","23.783349",
                this.getResources().getString(R.string.pointer_ges),
                "Mail",
                "spubrel.hafgs@haf.gr",
                "Call",
                "+302106593399");
        itemBody(itemBodygea, this.getResources().getString(R.string.itemBodygea));

        final String recruitTitle = this.getResources().getString(R.string.recruit);
        // Empty labels equal none of Map, Mail and Call, so this entry's dialog shows only title,
        // message and icon; the coordinates, recipient and number passed alongside are never read.
        dialogButtons(iconstratologia,
                recruitTitle,
                "",
                "38.000547","23.783349",
                this.getResources().getString(R.string.pointer_ges),
                "",
                "spubrel.hafgs@haf.gr",
                "",
                "+302106593399");
        itemBody(itemBodystratologia, this.getResources().getString(R.string.itemBodystratologia));

        return rootView;
    }

    /**
     * Attaches a tap listener to image that builds and shows a new alert dialog each time; a
     * button is added only when its label is exactly Map, Mail or Call. Coordinates and pin name
     * go to PlacesActivity, recipient to sendEmail and number to the dialer.
     */
    private void dialogButtons(ImageView image,final String message,
                               final String cat1,final String latitude,final String longitude,final String mapPinName,
                               final String cat2,final String recipient,
                               final String cat3,final String number)
    {
        image.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {
                // getActivity() gives the dialog its context, so the fragment must still be
                // attached when the icon is tapped.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle(R.string.alert_dialog_title);
                alertDialog.setMessage(message);
                alertDialog.setIcon(R.drawable.entry_icon);
                if(cat1 != "" && cat1.equals("Map")){
                    alertDialog.setPositiveButton(cat1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle b = new Bundle();
                            // The array order is latitude, longitude, pin name under the key map;
                            // PlacesActivity receives it in that order.
                            b.putStringArray("map",new String[]{latitude,longitude,mapPinName});
                            Intent i = new Intent(((Dialog) dialog).getContext(), PlacesActivity.class);
                            i.putExtras(b);
                            startActivity(i);
                        }
                    });
                }
                if(cat2 != "" && cat2.equals("Mail")){
                    alertDialog.setNegativeButton(cat2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            sendEmail(recipient, "", "");
                        }
                    });
                }
                if(cat3 != "" && cat3.equals("Call")){
                    alertDialog.setNeutralButton(cat3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the tel: number filled in and
                            // leaves placing the call to the user, so no call permission is
                            // required.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:"+number));
                            try {
                                startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                                // Reached when no app handles the dial intent; the Toast replaces
                                // the crash that the uncaught exception would cause.
                                Toast.makeText(getActivity(), R.string.noDialer, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                // Shown after the conditional buttons are set; with none matching, as for the last
                // entry, the dialog has no buttons.
                alertDialog.show();
            }
        });
    }

    /**
     * On a tap, starts the Webview activity with body under the extra key product, body having
     * been captured when the listener was set.
     */
    private void itemBody(TextView tvBody,final String body) {
        tvBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), Webview.class);
                myIntent.putExtra("product", body);
                startActivity(myIntent);
            }
        });
    }

    private void sendEmail(String recipient, String subject, String body) {
        String[] recipients = { recipient };
        // The type set next clears this mailto: data, so the chooser lists apps by the
        // message/rfc822 type; EXTRA_EMAIL carries the single recipient as an array.
        Intent email = new Intent(android.content.Intent.ACTION_SEND, Uri.parse("mailto:"));
        email.setType("message/rfc822");
        email.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        email.putExtra(android.content.Intent.EXTRA_TEXT, body);

        try {
            startActivity(Intent.createChooser(email, this.getResources().getString(R.string.createChooser)));
        } catch (ActivityNotFoundException e) {
            // If the chooser cannot be started, the Toast reports that no mail client is
            // available.
            Toast.makeText(getActivity(), R.string.noMailClient, Toast.LENGTH_LONG).show();
        }
    }
}
