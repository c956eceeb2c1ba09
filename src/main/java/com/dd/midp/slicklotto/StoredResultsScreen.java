/*
 * Shows when results were last saved and which numbers were saved, each in a PrefixedText that
 * starts with a "none yet" text.
 */
package com.dd.midp.slicklotto;

import unnamed.av;

public final class StoredResultsScreen extends av {

    public StoredResultsScreen(String title) {
        super(title);
        savedOnLabel = new PrefixedText(unnamed.x.a().b("storedresultsSavedOn", "storedresultsSavedOn"),
                unnamed.x.a().b("storedresultsNever", "storedresultsNever"));
        a(savedOnLabel);
        // The newline makes the numbers start on their own line, and PrefixedText.b re-adds it on
        // every later update.
        savedNumbersLabel = new PrefixedText(unnamed.x.a().b("storedresultsSavedNumbers", "storedresultsSavedNumbers")
                + "\n", unnamed.x.a().b("storedresultsNoSavedNumbers", "storedresultsNoSavedNumbers"));
        a(savedNumbersLabel);
    }

    PrefixedText savedOnLabel;
    PrefixedText savedNumbersLabel;
}
