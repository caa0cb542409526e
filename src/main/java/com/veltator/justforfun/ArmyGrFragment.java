/*
 * Builds a screen of three entries, each an image and a text view taken from one inflated layout.
 * onCreateView binds the views to fields, then hands each image to dialogButtons and each text to
 * itemBody, which only attach click listeners, so nothing runs until the user taps. Tapping an
 * image shows a dialog whose buttons start PlacesActivity or the dialer, or reach the mail chooser
 * through sendEmail. Tapping a text opens the web view with a string resource.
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

public class ArmyGrFragment extends Fragment {
    /**
     * Views bound in onCreateView; each image pairs with the text view of the same suffix, and the
     * unsuffixed pair is the first entry.
     */
    ImageView icon;
    ImageView iconarmymail;
    ImageView iconbebeosis;
    TextView itemBody;
    TextView itemBodyarmymail;
    TextView itemBodybebeosis;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any view returned by the base call is ignored; the layout inflated below is what this
        // method returns.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with attachToRoot false leaves the attaching to the fragment framework, which
        // adds the returned view to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_army_gr, container, false);
        this.icon = (ImageView) rootView.findViewById(R.id.icon);
        this.itemBody = (TextView) rootView.findViewById(R.id.itemBody);
        this.iconbebeosis = (ImageView) rootView.findViewById(R.id.iconbebeosis);
        this.itemBodybebeosis = (TextView) rootView.findViewById(R.id.itemBodybebeosis);
        this.iconarmymail = (ImageView) rootView.findViewById(R.id.iconarmymail);
        this.itemBodyarmymail = (TextView) rootView.findViewById(R.id.itemBodyarmymail);
        // All three entries pass the same coordinates and pin name, so their map buttons open the
        // same place; they differ only in message and dialed number. The empty mail category and
        // recipient leave out the mail button.
        dialogButtons(this.icon, getResources().getString(R.string.ges), "Map", "38.000547", "23.783349", getResources().getString(R.string.pointer_ges), "", "", "Call", "+302106555911");
        // The text view gets a different string resource from the dialog message, and that string
        // is what the web view receives.
        itemBody(this.itemBody, getResources().getString(R.string.itemBody));
        dialogButtons(this.iconbebeosis, getResources().getString(R.string.portal), "Map", "38.000547", "23.783349", getResources().getString(R.string.pointer_ges), "", "", "Call", "+302106552645");
        itemBody(this.itemBodybebeosis, getResources().getString(R.string.itemBodybebeosis));
        dialogButtons(this.iconarmymail, getResources().getString(R.string.mail), "Map", "38.000547", "23.783349", getResources().getString(R.string.pointer_ges), "", "", "Call", "+302106553900");
        itemBody(this.itemBodyarmymail, getResources().getString(R.string.itemBodyarmymail));
        return rootView;
    }

    // Clicking the image opens a dialog with a map, mail and/or call button, depending on which categories are given.
    private void dialogButtons(ImageView image, final String message, final String cat1, final String latitude, final String longitude, final String mapPinName, final String cat2, final String recipient, final String cat3, final String number) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ShowToast"})
            public void onClick(View v) {
                // A new builder on each tap, with the hosting activity as context, so each dialog
                // reflects only the categories fixed at setup.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ArmyGrFragment.this.getActivity());
                alertDialog.setTitle(R.string.alert_dialog_title);
                alertDialog.setMessage(message);
                alertDialog.setIcon(R.drawable.entry_icon);
                // A button is added only when its category equals the exact, case-sensitive word;
                // the "" passed for an absent category fails the equals test, so no button
                // appears. Map takes the positive slot, mail the negative and call the neutral, so
                // each can appear at most once.
                if (cat1 != "" && cat1.equals("Map")) {
                    alertDialog.setPositiveButton(cat1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle b = new Bundle();
                            // PlacesActivity receives these under the key "map" in this order:
                            // latitude at index 0, longitude at 1, pin name at 2.
                            b.putStringArray("map", new String[]{latitude, longitude, mapPinName});
                            Intent i = new Intent(((Dialog) dialog).getContext(), PlacesActivity.class);
                            i.putExtras(b);
                            ArmyGrFragment.this.startActivity(i);
                        }
                    });
                }
                if (cat2 != "" && cat2.equals("Mail")) {
                    alertDialog.setNegativeButton(cat2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ArmyGrFragment.this.sendEmail(recipient, "", "");
                        }
                    });
                }
                if (cat3 != "" && cat3.equals("Call")) {
                    alertDialog.setNeutralButton(cat3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + number));
                            try {
                                ArmyGrFragment.this.startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                                // Reached when no installed app handles dial intents; a long toast
                                // shows instead of the exception escaping the click handler.
                                Toast.makeText(ArmyGrFragment.this.getActivity(), R.string.noDialer, Toast.LENGTH_LONG).show();
                            }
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
                Intent myIntent = new Intent(ArmyGrFragment.this.getActivity(), Webview.class);
                // The web view activity receives the string under the key "product".
                myIntent.putExtra("product", body);
                ArmyGrFragment.this.startActivity(myIntent);
            }
        });
    }

    private void sendEmail(String recipient, String subject, String body) {
        // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped.
        String[] recipients = {recipient};
        Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        // setType clears the mailto data given to the constructor, so apps are matched on the
        // message/rfc822 type alone.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, recipients);
        // The only caller passes an empty subject and body, so the draft opens with just the
        // recipient filled in.
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // Wrapping the intent in a chooser makes the user pick an app on each send, under a
            // title from a string resource.
            startActivity(Intent.createChooser(email, getResources().getString(R.string.createChooser)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.noMailClient, Toast.LENGTH_LONG).show();
        }
    }
}
