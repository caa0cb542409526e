/*
 * Builds a screen of office entries, each an icon and a text view taken from one inflated layout,
 * and attaches tap behavior to both. Tapping an icon opens an alert dialog whose message is the
 * entry's title and whose buttons start a map activity with coordinates, an email chooser or the
 * phone dialer. Tapping an entry's text starts the Webview activity with that entry's body string.
 * All data is read from resources or literals inside onCreateView and captured by the listeners,
 * so nothing is shared between entries after the view is built; the fields only hold the views
 * while they are wired.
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
 * Each line below declares one entry's icon and body text, 18 pairs in all, and every pair is
 * looked up and wired exactly once in onCreateView.
 */
public class MilitaryOffices extends Fragment{
    ImageView iconsyathens;TextView itemBodysyathens;
    ImageView iconsyeastattiki;TextView itemBodysyeastattiki;
    ImageView iconsyeastmacedonia;TextView itemBodysyeastmacedonia;
    ImageView iconsyattiki;TextView itemBodysyattiki;
    ImageView iconsyboreiouagaiou;TextView itemBodysyboreiouagaiou;
    ImageView iconsydyattiki;TextView itemBodysydyattiki;
    ImageView iconsywestgr;TextView itemBodysywestgr;
    ImageView iconsywestmac;TextView itemBodysywestmac;
    ImageView iconsyhpeirou;TextView itemBodysyhpeirou;
    ImageView iconsythessalia;TextView itemBodysythessalia;
    ImageView iconsythessaloniki;TextView itemBodysythessaloniki;
    ImageView iconsycentralmac;TextView itemBodysycentralmac;
    ImageView iconsycorfu;TextView itemBodysycorfu;
    ImageView iconsycrete;TextView itemBodysycrete;
    ImageView iconsysouthaegean;TextView itemBodysysouthaegean;
    ImageView iconsypiraeus;TextView itemBodysypiraeus;
    ImageView iconsypeloponnese;TextView itemBodysypeloponnese;
    ImageView iconsycentralgr;TextView itemBodysycentralgr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // passing true would return the container instead of the inflated root.
        View rootView = inflater.inflate(R.layout.military_offices, container, false);
        // Each lookup casts to the widget type the layout must declare for that id; a wrong type
        // throws ClassCastException here, and an id absent from the layout gives null, which then
        // fails when its listener is set below.
        iconsyathens = (ImageView) rootView.findViewById(R.id.iconsyathens);
        itemBodysyathens = (TextView) rootView.findViewById(R.id.itemBodysyathens);
        iconsyeastattiki = (ImageView) rootView.findViewById(R.id.iconsyeastattiki);
        itemBodysyeastattiki = (TextView) rootView.findViewById(R.id.itemBodysyeastattiki);
        iconsyeastmacedonia = (ImageView) rootView.findViewById(R.id.iconsyeastmacedonia);
        itemBodysyeastmacedonia = (TextView) rootView.findViewById(R.id.itemBodysyeastmacedonia);
        iconsyattiki = (ImageView) rootView.findViewById(R.id.iconsyattiki);
        itemBodysyattiki = (TextView) rootView.findViewById(R.id.itemBodysyattiki);
        iconsyboreiouagaiou = (ImageView) rootView.findViewById(R.id.iconsyboreiouagaiou);
        itemBodysyboreiouagaiou = (TextView) rootView.findViewById(R.id.itemBodysyboreiouagaiou);
        iconsydyattiki = (ImageView) rootView.findViewById(R.id.iconsydyattiki);
        itemBodysydyattiki = (TextView) rootView.findViewById(R.id.itemBodysydyattiki);
        iconsywestgr = (ImageView) rootView.findViewById(R.id.iconsywestgr);
        itemBodysywestgr = (TextView) rootView.findViewById(R.id.itemBodysywestgr);
        iconsywestmac = (ImageView) rootView.findViewById(R.id.iconsywestmac);
        itemBodysywestmac = (TextView) rootView.findViewById(R.id.itemBodysywestmac);
        iconsyhpeirou = (ImageView) rootView.findViewById(R.id.iconsyhpeirou);
        itemBodysyhpeirou = (TextView) rootView.findViewById(R.id.itemBodysyhpeirou);
        iconsythessalia = (ImageView) rootView.findViewById(R.id.iconsythessalia);
        itemBodysythessalia = (TextView) rootView.findViewById(R.id.itemBodysythessalia);
        iconsythessaloniki = (ImageView) rootView.findViewById(R.id.iconsythessaloniki);
        itemBodysythessaloniki = (TextView) rootView.findViewById(R.id.itemBodysythessaloniki);
        iconsycentralmac = (ImageView) rootView.findViewById(R.id.iconsycentralmac);
        itemBodysycentralmac = (TextView) rootView.findViewById(R.id.itemBodysycentralmac);
        iconsycorfu = (ImageView) rootView.findViewById(R.id.iconsycorfu);
        itemBodysycorfu = (TextView) rootView.findViewById(R.id.itemBodysycorfu);
        iconsycrete = (ImageView) rootView.findViewById(R.id.iconsycrete);
        itemBodysycrete = (TextView) rootView.findViewById(R.id.itemBodysycrete);
        iconsysouthaegean = (ImageView) rootView.findViewById(R.id.iconsysouthaegean);
        itemBodysysouthaegean = (TextView) rootView.findViewById(R.id.itemBodysysouthaegean);
        iconsypiraeus = (ImageView) rootView.findViewById(R.id.iconsypiraeus);
        itemBodysypiraeus = (TextView) rootView.findViewById(R.id.itemBodysypiraeus);
        iconsypeloponnese = (ImageView) rootView.findViewById(R.id.iconsypeloponnese);
        itemBodysypeloponnese = (TextView) rootView.findViewById(R.id.itemBodysypeloponnese);
        iconsycentralgr = (ImageView) rootView.findViewById(R.id.iconsycentralgr);
        itemBodysycentralgr = (TextView) rootView.findViewById(R.id.itemBodysycentralgr);

        // getResources needs the fragment attached, which holds during onCreateView; the title is
        // resolved once here and captured by the dialog listener, so later changes to the resource
        // have no effect until the view is created again.
        final String syathensTitle = this.getResources().getString(R.string.syathens);
        // Arguments follow dialogButtons' fixed order of message, map label, latitude, longitude,
        // pin name, mail label, recipient, call label, number; because the labels are exactly Map,
        // Mail and Call, this entry gets all three buttons, and a reworded label would silently
        // drop its button.
        dialogButtons(iconsyathens,                                                 //image
                syathensTitle,                                                      //message
                "Map",                                                              //label map
                "37.975459","23.703916",                                            //coordinates (lat long)
                this.getResources().getString(R.string.pointer_syathens),           //Marker title
                "Mail",                                                             //label mail
                "sy_athinwn@stratologia.gr",                                        //recipient
                "Call",                                                             //label call
                "+302131501617");                                                   //phone number
        // The body string is resolved now and handed to itemBody, which sends it to the Webview
        // activity when the text is tapped.
        itemBody(itemBodysyathens, this.getResources().getString(R.string.itemBodysyathens));

        // Every following block repeats the same pair of calls with its own title, coordinates,
        // pin name, recipient and number; adding an entry needs a field pair, its two lookups
        // above and one such block.
        final String syeastattikiTitle = this.getResources().getString(R.string.syeastattiki);
        dialogButtons(iconsyeastattiki,
                syeastattikiTitle,
                "Map",
                "37.975959","23.699242",
                this.getResources().getString(R.string.pointer_syeastattiki),
                "Mail",
                "sganattiki@stratologia.gr",
                "Call",
                "+302131501718");
        itemBody(itemBodysyeastattiki, this.getResources().getString(R.string.itemBodysyeastattiki));


        final String syeastmacedoniaTitle = this.getResources().getString(R.string.syeastmacedonia);
        dialogButtons(iconsyeastmacedonia,
                syeastmacedoniaTitle,
                "Map",
                "41.118380","25.393057",
                this.getResources().getString(R.string.pointer_syeastmacedonia),
                "Mail",
                "sy_anamathra@stratologia.gr",
                "Call",
                "+302531350900");
        itemBody(itemBodysyeastmacedonia, this.getResources().getString(R.string.itemBodysyeastmacedonia));


        final String syatikiTitle = this.getResources().getString(R.string.syattiki);
        dialogButtons(iconsyattiki,
                syatikiTitle,
                "Map",
                "37.975959","23.699242",
                this.getResources().getString(R.string.pointer_syattiki),
                "Mail",
                "sgattikis@stratologia.gr",
                "Call",
                "+302131501703");
        itemBody(itemBodysyattiki, this.getResources().getString(R.string.itemBodysyattiki));


        final String syboreiouagaioyTitle = this.getResources().getString(R.string.syboreiouagaiou);
        dialogButtons(iconsyboreiouagaiou,
                syboreiouagaioyTitle,
                "Map",
                "39.101999","26.554101",
                this.getResources().getString(R.string.pointer_syboreiouagaiou),
                "Mail",
                "syv.aigaiou@1212.syzefxis.gov.gr",
                "Call",
                "+302251352300");
        itemBody(itemBodysyboreiouagaiou, this.getResources().getString(R.string.itemBodysyboreiouagaiou));


        final String sydiakatikiTitle = this.getResources().getString(R.string.sydyattiki);
        dialogButtons(iconsydyattiki,
                sydiakatikiTitle,
                "Map",
                "37.975959","23.699242",
                this.getResources().getString(R.string.pointer_sydyattiki),
                "Mail",
                "sgdytattik@stratologia.gr",
                "Call",
                "+302131501775");
        itemBody(itemBodysydyattiki, this.getResources().getString(R.string.itemBodysydyattiki));


        final String sywestgrTitle = this.getResources().getString(R.string.sywestgr);
        dialogButtons(iconsywestgr,
                sywestgrTitle,
                "Map",
                "38.241844","21.727438",
                this.getResources().getString(R.string.pointer_sywestgr),
                "Mail",
                "sydielladas@1762.syzefxis.gov.gr",
                "Call",
                "+302613602909");
        itemBody(itemBodysywestgr, this.getResources().getString(R.string.itemBodysywestgr));


        final String sywestmakTitle = this.getResources().getString(R.string.sywestmac);
        dialogButtons(iconsywestmac,
                sywestmakTitle,
                "Map",
                "40.297518","21.784539",
                this.getResources().getString(R.string.pointer_sywestmac),
                "Mail",
                "sydymak@1208.syzefxis.gov.gr",
                "Call",
                "+302461350705");
        itemBody(itemBodysywestmac, this.getResources().getString(R.string.itemBodysywestmac));


        final String syhpeiroyTitle = this.getResources().getString(R.string.syhpeirou);
        dialogButtons(iconsyhpeirou,
                syhpeiroyTitle,
                "Map",
                "39.659220","20.850968",
                this.getResources().getString(R.string.pointer_syhpeirou),
                "Mail",
                "syipeirou@1755.syzefxis.gov.gr",
                "Call",
                "+302651360600");
        itemBody(itemBodysyhpeirou, this.getResources().getString(R.string.itemBodysyhpeirou));


        final String sythessalias = this.getResources().getString(R.string.sythessalia);
        dialogButtons(iconsythessalia,
                sythessalias,
                "Map",
                "39.642749","22.430575",
                this.getResources().getString(R.string.pointer_sythessalia),
                "Mail",
                "ssy_thessalias@n5.stratologia.gr",
                "Call",
                "+302413505314");
        itemBody(itemBodysythessalia, this.getResources().getString(R.string.itemBodysythessalia));


        final String sythesalonikis = this.getResources().getString(R.string.sythessaloniki);
        dialogButtons(iconsythessaloniki,
                sythesalonikis,
                "Map",
                "40.627518","22.958712",
                this.getResources().getString(R.string.pointer_sythessaloniki),
                "Mail",
                "sythesalo.sy@n3.syzefxis.gov.gr",
                "Call",
                "+302310894460");
        itemBody(itemBodysythessaloniki, this.getResources().getString(R.string.itemBodysythessaloniki));


        final String sykentrikiisMakedonias = this.getResources().getString(R.string.sycentralmac);
        dialogButtons(iconsycentralmac,
                sykentrikiisMakedonias,
                "Map",
                "40.627518","22.958712",
                this.getResources().getString(R.string.pointer_sycentralmac),
                "Mail",
                "syke.macedon@n3.syzefxis.gov.gr",
                "Call",
                "+302313320920");
        itemBody(itemBodysycentralmac, this.getResources().getString(R.string.itemBodysycentralmac));


        final String sykerkyras = this.getResources().getString(R.string.sycorfu);
        dialogButtons(iconsycorfu,
                sykerkyras,
                "Map",
                "39.617741","19.916339",
                this.getResources().getString(R.string.pointer_sycorfu),
                "Mail",
                "sgkerkiras@n6.stratologia.gr",
                "Call",
                "+302661361900");
        itemBody(itemBodysycorfu, this.getResources().getString(R.string.itemBodysycorfu));


        final String sykritis = this.getResources().getString(R.string.sycrete);
        dialogButtons(iconsycrete,
                sykritis,
                "Map",
                "35.327887","25.144548",
                this.getResources().getString(R.string.pointer_sycrete),
                "Mail",
                "sykritis@0541.syzefxis.gov.gr",
                "Call",
                "+302813400100");
        itemBody(itemBodysycrete, this.getResources().getString(R.string.itemBodysycrete));

        final String synotioydGR = this.getResources().getString(R.string.sysouthaegean);
        dialogButtons(iconsysouthaegean,
                synotioydGR,
                "Map",
                "37.444206","24.943894",
                this.getResources().getString(R.string.pointer_sysouthaegean),
                "Mail",
                "synotioyaigaioy@n6.stratologia.gr",
                "Call",
                "+302281360000");
        itemBody(itemBodysysouthaegean, this.getResources().getString(R.string.itemBodysysouthaegean));


        final String sypeiraios = this.getResources().getString(R.string.sypiraeus);
        dialogButtons(iconsypiraeus,
                sypeiraios,
                "Map",
                "37.975959","23.699242",
                this.getResources().getString(R.string.pointer_sypiraeus),
                "Mail",
                "sgpeiraia@stratologia.gr",
                "Call",
                "+302131501732");
        itemBody(itemBodysypiraeus, this.getResources().getString(R.string.itemBodysypiraeus));


        final String sypeloponnisou = this.getResources().getString(R.string.sypeloponnese);
        dialogButtons(iconsypeloponnese,
                sypeloponnisou,
                "Map",
                "37.509884","22.363823",
                this.getResources().getString(R.string.pointer_sypeloponnese),
                "Mail",
                "sy_peloponnisoy@stratologia.gr",
                "Call",
                "+302713600816");
        itemBody(itemBodysypeloponnese, this.getResources().getString(R.string.itemBodysypeloponnese));


        final String sykentriki = this.getResources().getString(R.string.sycentralgr);
        dialogButtons(iconsycentralgr,
                sykentriki,
                "Map",
                "38.899989","22.439909",
                this.getResources().getString(R.string.pointer_sycentralgr),
                "Mail",
                "systereaselladas@1210.syzefxis.gov.gr",
                "Call",
                "+302231350400");
        itemBody(itemBodysycentralgr, this.getResources().getString(R.string.itemBodysycentralgr));

        // The returned root becomes the fragment's view; if the view is created again, this method
        // runs again and reattaches every listener to the new widgets.
        return rootView;
    }

    /**
     * Binds a click listener to image that builds a new dialog on every tap. Each button is added
     * only when its label equals its keyword, so any other string drops that button. Labels must
     * not be null, since equals would then be called on null.
     */
    private void dialogButtons(ImageView image,final String message,
                               final String cat1,final String latitude,final String longitude,final String mapPinName,
                               final String cat2,final String recipient,
                               final String cat3,final String number)
    {
        // Setting the listener replaces any earlier click listener on this image; the final
        // arguments are captured and read only when a tap arrives.
        image.setOnClickListener(new View.OnClickListener() {
            // Suppresses the lint check for a Toast that is made but never shown; the one Toast
            // created in this listener does call show().
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {
                // getActivity() supplies the dialog's context, so the fragment must still be
                // attached when the tap arrives.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle(R.string.alert_dialog_title);
                alertDialog.setMessage(message);
                alertDialog.setIcon(R.drawable.entry_icon);
                // Map goes to the positive slot, Mail to the negative and Call to the neutral one;
                // AlertDialog keeps one button per slot, so the three never overwrite each other.
                if(cat1 != "" && cat1.equals("Map")){
                    alertDialog.setPositiveButton(cat1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The array order is latitude, longitude, pin name, and PlacesActivity
                            // receives it as is under the key map, so anything reading it by index
                            // depends on this order.
                            Bundle b = new Bundle();
                            b.putStringArray("map",new String[]{latitude,longitude,mapPinName});
                            // The DialogInterface passed to a button listener is the AlertDialog
                            // built above, so the cast to Dialog holds and yields its context for
                            // the Intent.
                            Intent i = new Intent(((Dialog) dialog).getContext(), PlacesActivity.class);
                            i.putExtras(b);
                            // This is the fragment's startActivity, so the fragment must still be
                            // attached when the button is pressed.
                            startActivity(i);
                        }
                    });
                }
                if(cat2 != "" && cat2.equals("Mail")){
                    alertDialog.setNegativeButton(cat2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The Mail button always sends an empty subject and an empty body;
                            // only the recipient varies per entry.
                            sendEmail(recipient, "", "");
                        }
                    });
                }
                if(cat3 != "" && cat3.equals("Call")){
                    alertDialog.setNeutralButton(cat3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed and the user still has to place the call.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // The number is appended unchanged after the tel: scheme, so it must
                            // already be dialable; each entry passes it with a leading plus and
                            // country code.
                            callIntent.setData(Uri.parse("tel:"+number));
                            try {
                                startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                                // Without an app that handles the dial intent, startActivity
                                // throws ActivityNotFoundException; the Toast tells the user
                                // instead of letting the tap crash the app.
                                Toast.makeText(getActivity(), R.string.noDialer, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                // Shown only after all three conditional checks, so when no label matches, the
                // dialog still opens with just its title, message and icon.
                alertDialog.show();
            }
        });
    }

    /**
     * Sets a tap handler that starts the Webview activity with body under the extra key product;
     * the string is captured when this method runs, not when the tap happens.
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

    /**
     * Builds a send intent for a single recipient and lets the user pick the mail app through a
     * chooser whose title comes from resources.
     */
    private void sendEmail(String recipient, String subject, String body) {
        // EXTRA_EMAIL expects a String array even for one address, so the recipient is wrapped
        // first.
        String[] recipients = { recipient };
        // Intent.setType on the next line clears the mailto: data set here, so apps are matched by
        // the message/rfc822 type alone.
        Intent email = new Intent(android.content.Intent.ACTION_SEND, Uri.parse("mailto:"));
        email.setType("message/rfc822");
        email.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        email.putExtra(android.content.Intent.EXTRA_TEXT, body);

        try {
            // createChooser makes the system show the picker on each send instead of reusing a
            // remembered default app.
            startActivity(Intent.createChooser(email, this.getResources().getString(R.string.createChooser)));
        } catch (ActivityNotFoundException e) {
            // If starting the chooser fails with ActivityNotFoundException, a Toast reports that
            // no mail client is available rather than the app crashing.
            Toast.makeText(getActivity(), R.string.noMailClient, Toast.LENGTH_LONG).show();
        }
    }
}
