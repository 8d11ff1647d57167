package com.dranolor.travel.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** [search] The search screen: hot words, results grouped by type, and what a result opens. */
public class SearchTest extends AppTest {

    private static List<String> groups(SearchActivity a) {
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.listView);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        List<String> l = new ArrayList<>();
        for (int g = 0; g < ad.getGroupCount(); g++) {
            View v = ad.getGroupView(g, true, null, list);
            l.add(((TextView) v.findViewById(R.id.groupTextView)).getText() + ":" + ad.getChildrenCount(g));
        }
        return l;
    }

    @Test
    public void typedWordShowsResultsGroupedByType() throws Exception {
        logIn();
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.searchEditText)).setText("远方的路");
        waitFor(() -> !groups(a).isEmpty());
        System.out.println("XX " + groups(a));
    }
}
