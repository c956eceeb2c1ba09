package com.dd.midp.slicklotto;

import unnamed.bd;
import unnamed.cv;

/**
 * Screen for choosing the maximum number of consecutive numbers in a draw
 */
public final class ConsecutiveScreen extends BasePage implements ItemChangeListener {
    public ConsecutiveScreen(String pageTitle, DrawGenerator generator) {
        super(pageTitle, generator);
        bd layout = new bd(2);
        a(layout);

        // Title
        TitleItem title = new TitleItem(unnamed.x.a().b("consecutiveMaxConsecutive", "consecutiveMaxConsecutive"));

        a(title);

        maxConsecutiveField = new unnamed.q(choices);
        maxConsecutiveField.a(new ChoiceListener());
        a(maxConsecutiveField);

        rebuildChoices();
        generator.addSuccessListener(this);
    }

    /**
     * Available choices to select from: "Not set", then pickCount - 1 down to 1.
     */
    private cv choices = new cv();

    /**
     * Dropdown of the maximum consecutive count.
     */
    private unnamed.q maxConsecutiveField;

    private void rebuildChoices() {
        int pickCount = generator.getPickCount();
        choices.c();
        choices.b("Not set");
        for (int i = 1; i < pickCount; i++) {
            choices.b(String.valueOf(pickCount - i));
        }
    }

    /**
     * Stores the selected limit in the generator and notifies listeners.
     */
    public void applyValues() {
        int maxConsecutives = maxConsecutiveField.k();
        if (maxConsecutives > 0) {
            // Index k of the dropdown stands for pickCount - k.
            generator.setUseConsecutiveFilter(true);
            generator.setMaxConsecutive(generator.getPickCount() - maxConsecutives);
        } else {
            generator.setUseConsecutiveFilter(false);
        }

        generator.notifyListeners(true);
    }

    /**
     * Rebuilds the choices when the pick count has changed.
     */
    public void update(DrawGenerator generator) {
        // If the pickCount (amount of numbers to choose from) has changed, rebuild the dropdown.
        if (this.generator.getPickCount() != choices.a()) {
            rebuildChoices();
        }
    }

    /**
     * Selects the stored choice when the screen is loaded.
     */
    public void load() {
        // Reselect the previously selected number of Consecutive Ints
        if (generator.isUseConsecutiveFilter()) {
            maxConsecutiveField.a(generator.getPickCount() - generator.getMaxConsecutive());
        } else {
            maxConsecutiveField.a(0);
        }
    }

    /**
     * This screen has no input errors.
     */
    public String validate() {
        return null;
    }
}
