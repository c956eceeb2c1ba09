package com.dd.midp.slicklotto;

import unnamed.av;
import unnamed.bd;

public final class NumberSlotsScreen extends av {
    public NumberSlotsScreen(String title) {
        super(title);

        bd layout = new bd(2);
        a(layout);
        e(true);

        slot1 = new StyledItem(this, "");
        slot2 = new StyledItem(this, "");
        slot3 = new StyledItem(this, "");
        slot4 = new StyledItem(this, "");
        slot5 = new StyledItem(this, "");
        slot6 = new StyledItem(this, "");
        slot7 = new StyledItem(this, "");
        slot8 = new StyledItem(this, "");
    }

    StyledItem slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8;
}
