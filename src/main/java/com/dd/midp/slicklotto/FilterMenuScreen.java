/*
 * Builds a menu of four filter entries (excluded numbers, even/odd, consecutive, numbers in
 * common) and attaches a StatusListener to the control that holds them.
 */
package com.dd.midp.slicklotto;

import unnamed.an;
import unnamed.av;
import unnamed.cv;

public final class FilterMenuScreen extends av {
    public FilterMenuScreen(String sectionTitle) {
        super(sectionTitle);

        // Each entry is looked up by a key that is also passed as its own fallback text.
        String[] filters = { unnamed.x.a().b("excludeNumbersItem", "excludeNumbersItem"),
                unnamed.x.a().b("evenoddNumbersItem", "evenoddNumbersItem"),
                unnamed.x.a().b("consecutiveNumbersItem", "consecutiveNumbersItem"),
                unnamed.x.a().b("numbersInCommonItem", "numbersInCommonItem") };

        cv filterList = new cv(filters);

        optionsList = new an(filterList);
        optionsList.a(new StatusListener());

        a(optionsList);
    }

    an optionsList;
}
