/*
 * Dialog that lists languages through LanguageAdapter, filled from the status and language string
 * arrays. On Select it passes the adapter's selected index to the LanguageSelectionListener given
 * at construction; Cancel only closes it.
 */
package com.jalsarex.blocklogyapp.helpers.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsarex.blocklogyapp.R;

public class LanguageDialog extends Dialog {


    private final LanguageSelectionListener listener;
    @BindView(R.id.rcy_language)
    RecyclerView rcyLanguage;

    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_stop)
    TextView tvStop;
    private LanguageAdapter adapter;

    public LanguageDialog(Context context, LanguageSelectionListener listener) {
        super(context);
        this.listener = listener;


    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language);
        // Binding must come after setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        adapter = new LanguageAdapter(getContext(),getContext().getResources().getStringArray(R.array.status),getContext().getResources().getStringArray(R.array.language),this);
        this.rcyLanguage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.rcyLanguage.setAdapter(adapter);
    }

    @OnClick({ R.id.tv_cancel, R.id.tv_select })
    public void onViewClicked(View view)
    {
        // Dismissing before the switch closes the dialog for both buttons.
        this.dismiss();
        switch (view.getId())
        {
            case R.id.tv_select:
                // The index is 0 when the user picked nothing, since the adapter's selection
                // starts there.
                listener.onLanguageSelected(adapter.getSelectedPosition());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
