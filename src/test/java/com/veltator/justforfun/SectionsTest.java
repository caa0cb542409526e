/*
 * Robolectric tests that drive MainActivity through its section list and the sections' dialogs.
 * open taps a list position and returns the fragment then in the content frame. tapIcon clicks an
 * icon in that fragment and returns the latest alert dialog. tapButton clicks a dialog button and
 * returns the next started intent. Tests check the intent each button builds, or the toast shown
 * when strict activity checking leaves no app to handle it. They also follow map and web intents
 * into PlacesActivity and Webview.
 */
package com.veltator.justforfun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldaren.androidlistview.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    private Activity main;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume, so onCreate has already shown
        // section 0 before each test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment open(int position) {
        ListView sections = (ListView) main.findViewById(R.id.sections);
        // Passes the position as both position and id, and reaches the item-click listener without
        // a row view. MainActivity's listener only reads the position.
        sections.performItemClick(null, position, position);
        // commit is asynchronous, so the looper must be drained before findFragmentById sees the
        // new fragment.
        shadowOf(getMainLooper()).idle();
        return main.getFragmentManager().findFragmentById(R.id.content);
    }

    private AlertDialog tapIcon(Fragment section, int iconId) {
        section.getView().findViewById(iconId).performClick();
        // Returns the latest dialog shown anywhere, so each call must follow a fresh icon tap.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent tapButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
        // Pops the started-activity queue. It gives null when the button only showed a toast.
        return shadowOf(main).getNextStartedActivity();
    }

    private String string(int id) {
        return main.getString(id);
    }

    @Test
    public void startListsTheSectionsAndShowsTheFirst() {
        ListView sections = (ListView) main.findViewById(R.id.sections);
        // Seven section entries plus the mail entry.
        assertEquals(8, sections.getAdapter().getCount());
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.content);
        assertTrue(shown instanceof FindPeopleFragment);
        assertTrue(shown.getView().findViewById(R.id.itemBody).isShown());
    }

    @Test
    public void everyEntryOpensItsSectionAndTheLastOpensMail() {
        Class<?>[] expected = {FindPeopleFragment.class, ArmyGrFragment.class, CollegesFragment.class,
                HospitalsFragment.class, MilitaryOffices.class, UsefullLinksFragment.class, BlogSpots.class};
        for (int i = 0; i < expected.length; i++) {
            Fragment section = open(i);
            assertEquals(expected[i], section.getClass());
            assertNotNull(section.getView());
        }
        // Position 7 equals SECTIONS.length, so it starts MailActivity instead of showing a
        // fragment.
        open(expected.length);
        assertEquals(MailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogShowsOnlyTheButtonsItsCategoriesName() {
        // Section 2, CollegesFragment, has a dialog with all three buttons, labelled Map, Mail and
        // Call.
        AlertDialog all = tapIcon(open(2), R.id.iconseetha);
        assertEquals(string(R.string.setha), shadowOf(all).getMessage().toString());
        assertEquals(string(R.string.alert_dialog_title), shadowOf(all).getTitle().toString());
        assertEquals("Map", all.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Mail", all.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Call", all.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // Section 6, BlogSpots, sets no buttons. AlertDialog keeps the button views but hides each
        // unused one as GONE.
        AlertDialog none = tapIcon(open(6), R.id.icononalert);
        assertEquals(string(R.string.itemBodyonalert), shadowOf(none).getMessage().toString());
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            assertEquals(View.GONE, none.getButton(which).getVisibility());
        }
    }

    @Test
    public void mapButtonShowsTheEntryOnTheMap() {
        // Section 1, ArmyGrFragment: its positive button sends the coordinates as strings plus the
        // pointer_ges title.
        Intent places = tapButton(tapIcon(open(1), R.id.icon), AlertDialog.BUTTON_POSITIVE);
        String pin = string(R.string.pointer_ges);
        assertEquals(PlacesActivity.class.getName(), places.getComponent().getClassName());
        assertArrayEquals(new String[]{"38.000547", "23.783349", pin}, places.getStringArrayExtra("map"));

        // Starting PlacesActivity with the captured intent runs onMapReady on those extras.
        Activity map = Robolectric.buildActivity(PlacesActivity.class, places).setup().get();
        // The map fragment's view is a TextView listing each marker, then the camera. LatLng
        // prints as "(38.000547, 23.783349)" and the float zoom as "15.0".
        TextView shown = (TextView) map.getFragmentManager().findFragmentById(R.id.map).getView();
        assertEquals("Marker: " + pin + " at (38.000547, 23.783349)\nCamera: (38.000547, 23.783349) zoom 15.0",
                shown.getText().toString());
    }

    @Test
    public void mailButtonOffersAMailToTheEntryOrSaysThereIsNoMailApp() {
        Fragment links = open(5);
        Intent chooser = tapButton(tapIcon(links, R.id.iconypetha), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"info@mod.mil.gr"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // From here on, starting an unresolvable activity fails, so the same button must fall back
        // to the noMailClient toast.
        shadowOf(main.getApplication()).checkActivities(true);
        // A fresh icon tap is needed because clicking a dialog button dismissed the earlier
        // dialog.
        tapButton(tapIcon(links, R.id.iconypetha), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(string(R.string.noMailClient), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callButtonOpensTheDialerWithTheNumber() {
        Intent dial = tapButton(tapIcon(open(3), R.id.icongsna), AlertDialog.BUTTON_NEUTRAL);
        // ACTION_DIAL only fills in the dialer. The number must be carried in a tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+302107494000", dial.getDataString());
    }

    @Test
    public void callButtonWithNoDialerSaysSoInEverySection() {
        shadowOf(main.getApplication()).checkActivities(true);
        // Pairs of list position and icon id. Sections 1 to 5 each have a Call button. Section 0's
        // neutral button shows an RSS toast and section 6 has no buttons, so both are left out.
        int[][] sectionAndIcon = {{1, R.id.icon}, {2, R.id.iconseetha}, {3, R.id.icongsna},
                {4, R.id.iconsyathens}, {5, R.id.iconypetha}};
        for (int[] entry : sectionAndIcon) {
            // Cleared on each pass so the assertion reads this section's toast, not one left over
            // from the section before.
            ShadowToast.reset();
            tapButton(tapIcon(open(entry[0]), entry[1]), AlertDialog.BUTTON_NEUTRAL);
            assertEquals(string(R.string.noDialer), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void entryTextOpensItsPageInTheWebView() {
        // Section 4, MilitaryOffices: the entry text itself is clickable and sends its own string
        // as the page address.
        open(4).getView().findViewById(R.id.itemBodysyathens).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Webview.class.getName(), page.getComponent().getClassName());
        assertEquals(string(R.string.itemBodysyathens), page.getStringExtra("product"));

        Activity web = Robolectric.buildActivity(Webview.class, page).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webview);
        // The web view records the loadUrl argument, which shows that Webview passes the extra
        // through unchanged.
        assertEquals(string(R.string.itemBodysyathens), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void findPeopleDialogOffersMapInfoAndRss() {
        Fragment home = open(0);
        // Section 0, FindPeopleFragment, also uses id icon. Its positive button sends a
        // three-entry map array with the same coordinates as section 1.
        Intent places = tapButton(tapIcon(home, R.id.icon), AlertDialog.BUTTON_POSITIVE);
        String[] place = places.getStringArrayExtra("map");
        assertEquals(PlacesActivity.class.getName(), places.getComponent().getClassName());
        assertEquals(3, place.length);
        assertEquals("38.000547", place[0]);
        assertEquals("23.783349", place[1]);

        // Here the negative button shows contact info, including the phone number, in a toast
        // rather than starting mail. The neutral button only shows a placeholder toast.
        tapButton(tapIcon(home, R.id.icon), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2106555911"));
        tapButton(tapIcon(home, R.id.icon), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("RSS soon...", ShadowToast.getTextOfLatestToast());
    }
}
