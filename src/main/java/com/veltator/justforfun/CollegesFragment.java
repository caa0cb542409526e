/*
 * Builds a screen of twelve entries, each an image paired with a text view from one inflated
 * layout. onCreateView binds each pair to fields and hands the image to dialogButtons and the text
 * to itemBody; these attach click listeners and do nothing until tapped. Every entry supplies a
 * map pin and a phone number, and eight also supply a mail recipient. An image tap therefore shows
 * a dialog with two or three buttons, which start PlacesActivity or the dialer, or reach a mail
 * chooser through sendEmail. A text tap opens the web view with the entry's description string.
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

public class CollegesFragment extends Fragment {
    /**
     * Twelve image and text pairs matched by the suffix after icon and itemBody; each is bound and
     * wired once per view creation.
     */
    ImageView iconadispo;
    ImageView icondiabibaseis;
    ImageView iconpz;
    ImageView iconsan;
    ImageView iconsdiep;
    ImageView iconseetha;
    ImageView iconsep;
    ImageView iconsmy;
    ImageView iconssas;
    ImageView iconsse;
    ImageView iconsteamx;
    ImageView iconstiad;
    TextView itemBodyadispo;
    TextView itemBodydiabibaseis;
    TextView itemBodypz;
    TextView itemBodysan;
    TextView itemBodysdiep;
    TextView itemBodyseetha;
    TextView itemBodysep;
    TextView itemBodysmy;
    TextView itemBodyssas;
    TextView itemBodysse;
    TextView itemBodysteamx;
    TextView itemBodystiad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to its
        // container.
        View rootView = inflater.inflate(R.layout.fragment_colleges, container, false);
        this.iconseetha = (ImageView) rootView.findViewById(R.id.iconseetha);
        this.itemBodyseetha = (TextView) rootView.findViewById(R.id.itemBodyseetha);
        this.iconsse = (ImageView) rootView.findViewById(R.id.iconsse);
        this.itemBodysse = (TextView) rootView.findViewById(R.id.itemBodysse);
        this.iconssas = (ImageView) rootView.findViewById(R.id.iconssas);
        this.itemBodyssas = (TextView) rootView.findViewById(R.id.itemBodyssas);
        this.iconsmy = (ImageView) rootView.findViewById(R.id.iconsmy);
        this.itemBodysmy = (TextView) rootView.findViewById(R.id.itemBodysmy);
        this.iconadispo = (ImageView) rootView.findViewById(R.id.iconadispo);
        this.itemBodyadispo = (TextView) rootView.findViewById(R.id.itemBodyadispo);
        this.iconsdiep = (ImageView) rootView.findViewById(R.id.iconsdiep);
        this.itemBodysdiep = (TextView) rootView.findViewById(R.id.itemBodysdiep);
        this.iconpz = (ImageView) rootView.findViewById(R.id.iconpz);
        this.itemBodypz = (TextView) rootView.findViewById(R.id.itemBodypz);
        this.iconsteamx = (ImageView) rootView.findViewById(R.id.iconsteamx);
        this.itemBodysteamx = (TextView) rootView.findViewById(R.id.itemBodysteamx);
        this.icondiabibaseis = (ImageView) rootView.findViewById(R.id.icondiabibaseis);
        this.itemBodydiabibaseis = (TextView) rootView.findViewById(R.id.itemBodydiabibaseis);
        this.iconstiad = (ImageView) rootView.findViewById(R.id.iconstiad);
        this.itemBodystiad = (TextView) rootView.findViewById(R.id.itemBodystiad);
        this.iconsan = (ImageView) rootView.findViewById(R.id.iconsan);
        this.itemBodysan = (TextView) rootView.findViewById(R.id.itemBodysan);
        this.iconsep = (ImageView) rootView.findViewById(R.id.iconsep);
        this.itemBodysep = (TextView) rootView.findViewById(R.id.itemBodysep);
        // Arguments run message, map category, latitude, longitude, pin name, mail category,
        // recipient, call category, number. This entry fills all three categories, so its dialog
        // gets map, mail and call buttons.
        dialogButtons(this.iconseetha, getResources().getString(R.string.setha), "Map", "37.996430", "23.740630", getResources().getString(R.string.pointer_setha), "Mail", "it1@hndc.mil.gr", "Call", "+302108896500");
        itemBody(this.itemBodyseetha, getResources().getString(R.string.itemBodyseetha));
        // An empty mail category and recipient leave this dialog with map and call only; the same
        // holds for the other three entries passing "" there.
        dialogButtons(this.iconsse, getResources().getString(R.string.sse), "Map", "37.8445955", "23.817027000000053", getResources().getString(R.string.pointer_sse), "", "", "Call", "+302108904000");
        itemBody(this.itemBodysse, getResources().getString(R.string.itemBodysse));
        // Coordinates with many decimals are passed unchanged. This number contains a space and
        // goes into the tel URI exactly as written.
        dialogButtons(this.iconssas, getResources().getString(R.string.ssas), "Map", "40.6257038", "22.964716700000054", getResources().getString(R.string.pointer_ssas), "", "", "Call", "+30 2310962000");
        itemBody(this.itemBodyssas, getResources().getString(R.string.itemBodyssas));
        dialogButtons(this.iconsmy, getResources().getString(R.string.smy), "Map", "39.554318", "21.777489", getResources().getString(R.string.pointer_smy), "", "", "Call", "+302431023950");
        itemBody(this.itemBodysmy, getResources().getString(R.string.itemBodysmy));
        dialogButtons(this.iconadispo, getResources().getString(R.string.adispo), "Map", "40.555840", "22.979302", getResources().getString(R.string.pointer_adispo), "Mail", "info@adispo.gr", "Call", "+302310472603");
        itemBody(this.itemBodyadispo, getResources().getString(R.string.itemBodyadispo));
        dialogButtons(this.iconsdiep, getResources().getString(R.string.sdiep), "Map", "40.580025", "22.963743", getResources().getString(R.string.pointer_sdiep), "Mail", "sdiep@army.gr", "Call", "+302310496511");
        itemBody(this.itemBodysdiep, getResources().getString(R.string.itemBodysdiep));
        dialogButtons(this.iconpz, getResources().getString(R.string.spz), "Map", "38.4585787", "23.5919399", getResources().getString(R.string.pointer_pz), "Mail", "spz-gep@army.gr", "Call", "+302221022207");
        itemBody(this.itemBodypz, getResources().getString(R.string.itemBodypz));
        dialogButtons(this.iconsteamx, getResources().getString(R.string.steamx), "Map", "37.984754", "23.7713966", getResources().getString(R.string.pointer_steamx), "", "", "Call", "+302107708121");
        itemBody(this.itemBodysteamx, getResources().getString(R.string.itemBodysteamx));
        // This entry and the next share coordinates, so both map buttons open the same spot and
        // differ only by pin name.
        dialogButtons(this.icondiabibaseis, getResources().getString(R.string.sdb), "Map", "38.016486", "23.661681", getResources().getString(R.string.pointer_diabibaseis), "Mail", "sdb@army.gr", "Call", "+302105818000");
        itemBody(this.itemBodydiabibaseis, getResources().getString(R.string.itemBodydiabibaseis));
        dialogButtons(this.iconstiad, getResources().getString(R.string.stiad), "Map", "38.016486", "23.661681", getResources().getString(R.string.pointer_stiad), "Mail", "sthad@army.gr", "Call", "+302105882430");
        itemBody(this.itemBodystiad, getResources().getString(R.string.itemBodystiad));
        dialogButtons(this.iconsan, getResources().getString(R.string.nursing), "Map", "37.954182", "23.779902", getResources().getString(R.string.pointer_san), "Mail", "tee@san.mil.gr", "Call", "+302107675609");
        itemBody(this.itemBodysan, getResources().getString(R.string.itemBodysan));
        dialogButtons(this.iconsep, getResources().getString(R.string.sphy), "Map", "37.981874", "23.775083", getResources().getString(R.string.pointer_sep), "Mail", "sphy_3@army.gr", "Call", "+302107496725");
        itemBody(this.itemBodysep, getResources().getString(R.string.itemBodysep));
        return rootView;
    }

    // Clicking the image opens a dialog with a map, mail and/or call button, depending on which categories are given.
    private void dialogButtons(ImageView image, final String message, final String cat1, final String latitude, final String longitude, final String mapPinName, final String cat2, final String recipient, final String cat3, final String number) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ShowToast"})
            public void onClick(View v) {
                // A new builder on each tap, with the hosting activity as context, so nothing from
                // an earlier dialog carries over.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CollegesFragment.this.getActivity());
                alertDialog.setTitle(R.string.alert_dialog_title);
                alertDialog.setMessage(message);
                alertDialog.setIcon(R.drawable.entry_icon);
                // The equals test decides: the button is added only for the exact word "Map".
                // Every entry here passes it, so each dialog has this positive button.
                if (cat1 != "" && cat1.equals("Map")) {
                    alertDialog.setPositiveButton(cat1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle b = new Bundle();
                            // PlacesActivity reads these under "map" in this order: latitude,
                            // longitude, pin name. Coordinates travel as the strings given, with no
                            // parsing here.
                            b.putStringArray("map", new String[]{latitude, longitude, mapPinName});
                            // The dialog's own context starts the activity, and the bundle's three
                            // strings reach PlacesActivity as its extras.
                            Intent i = new Intent(((Dialog) dialog).getContext(), PlacesActivity.class);
                            i.putExtras(b);
                            CollegesFragment.this.startActivity(i);
                        }
                    });
                }
                // Mail takes the negative slot and appears for the eight entries passing "Mail";
                // the other four pass "" and skip it.
                if (cat2 != "" && cat2.equals("Mail")) {
                    alertDialog.setNegativeButton(cat2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CollegesFragment.this.sendEmail(recipient, "", "");
                        }
                    });
                }
                // Call takes the neutral slot; every entry passes "Call", so each dialog has it.
                if (cat3 != "" && cat3.equals("Call")) {
                    alertDialog.setNeutralButton(cat3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL fills in the dialer without placing the call, leaving
                            // that step to the user.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + number));
                            try {
                                CollegesFragment.this.startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                                // Reached when no installed app handles dial intents; a long toast
                                // shows instead of the exception escaping the click handler.
                                Toast.makeText(CollegesFragment.this.getActivity(), R.string.noDialer, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                alertDialog.show();
            }
        });
    }

    /**
     * Only attaches the listener; the body string is captured now and sent when the text is
     * tapped.
     */
    private void itemBody(TextView tvBody, final String body) {
        tvBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(CollegesFragment.this.getActivity(), Webview.class);
                // Delivered under the key "product"; this description string resource differs from
                // the dialog message.
                myIntent.putExtra("product", body);
                CollegesFragment.this.startActivity(myIntent);
            }
        });
    }

    private void sendEmail(String recipient, String subject, String body) {
        // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped.
        String[] recipients = {recipient};
        Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        // setType clears the mailto data given to the constructor, so apps are matched on the
        // message/rfc822 type alone.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, recipients);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The one caller passes an empty subject and body, so only the recipient is prefilled.
        email.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // The chooser asks the user to pick a mail app on each send, titled from a string
            // resource.
            startActivity(Intent.createChooser(email, getResources().getString(R.string.createChooser)));
        } catch (ActivityNotFoundException e) {
            // Catches the case where startActivity throws because no activity handles the intent;
            // a long toast reports it.
            Toast.makeText(getActivity(), R.string.noMailClient, Toast.LENGTH_LONG).show();
        }
    }
}
