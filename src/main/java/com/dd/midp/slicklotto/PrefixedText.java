package com.dd.midp.slicklotto;

import unnamed.bq;

/**
 * A text area that shows its text after a fixed prefix.
 */
public final class PrefixedText extends unnamed.ag {
    private String prefix = "";

    public PrefixedText() {
    }

    /**
     * Creates the text area without a border, with the given prefix and initial text.
     */
    public PrefixedText(String prefix, String subtitle) {
        super();

        ah().a((bq) null);
        a(false);
        c(true);

        this.prefix = prefix;
        b(subtitle);
    }

    /**
     * Sets the text, prepending the prefix.
     */
    public void b(String text) {
        super.b(prefix + text);
    }
}
