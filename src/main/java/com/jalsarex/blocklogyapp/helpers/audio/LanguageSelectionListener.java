package com.jalsarex.blocklogyapp.helpers.audio;

/**
 * Called only from the select button. Cancel never calls it.
 */
public interface LanguageSelectionListener {

    /**
     * This method will be invoked when the select button in the dialog is clicked.
     *
     * @param index position of the language selected in the dialog
     */
    void onLanguageSelected(int index);

}
