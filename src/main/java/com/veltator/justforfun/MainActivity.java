/*
 * Builds the launcher screen, which is a list whose entries come from the sections string array
 * above a content frame that holds one fragment at a time. A tap on list position i goes to
 * showSection. That method creates the i-th class in SECTIONS by name and replaces whatever
 * fragment the frame holds. The position one past the table starts the mail activity instead.
 */
package com.veltator.justforfun;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.peldaren.androidlistview.R;

/**
 * The launcher: a list of the sections above a frame that shows the chosen one. The list's last
 * entry, after the sections, opens the feedback mail screen.
 */
public class MainActivity extends Activity {
    /**
     * Indexed by list position, so its order has to follow the sections string array. With seven
     * classes, position 7 is the mail entry.
     */
    private static final Class<?>[] SECTIONS = {
            FindPeopleFragment.class, ArmyGrFragment.class, CollegesFragment.class,
            HospitalsFragment.class, MilitaryOffices.class, UsefullLinksFragment.class, BlogSpots.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView sections = (ListView) findViewById(R.id.sections);
        sections.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.sections)));
        sections.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSection(position);
            }
        });
        // Only on a fresh start. After a restore, the fragment manager brings back the shown
        // section itself, and replacing it here would throw that away.
        if (savedInstanceState == null) {
            showSection(0);
        }
    }

    private void showSection(int position) {
        // The entry one past the table opens mail and shows no fragment, so the frame keeps the
        // section it already had.
        if (position == SECTIONS.length) {
            startActivity(new Intent(this, MailActivity.class));
            return;
        }
        Fragment section = Fragment.instantiate(this, SECTIONS[position].getName());
        // replace removes the fragment in R.id.content before adding the new one, so only one
        // section is ever in the frame.
        getFragmentManager().beginTransaction().replace(R.id.content, section).commit();
    }
}
