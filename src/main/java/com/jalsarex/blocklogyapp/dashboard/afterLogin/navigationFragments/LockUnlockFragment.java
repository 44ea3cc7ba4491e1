/*
 * Shows a key entry screen that moves the host activity into or out of Android lock task mode and
 * records the current mode in shared preferences under lock_status. onCreateView reads that value
 * to label the header and the start button, and keeps the key panel hidden until onstart reveals
 * it. onOk checks the entered key, calls startLockTask or stopLockTask depending on the stored
 * value, and flips it. resetMenu then rebuilds the navigation list held by HomeActivity with the
 * opposite action and swaps in HomeFragment. The stored value and the lock task call change
 * together in onOk, so the labels offer the right action on the next visit.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.model.NavItem;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments.HomeFragment;
import com.jalsarex.blocklogyapp.helpers.InputValidator;

public class LockUnlockFragment extends Fragment {

    @BindView(R.id.btStart)
    Button btStart;

    @BindView(R.id.llView)
    LinearLayout llView;

    @BindView(R.id.etLockKey)
    EditText etLockKey;

    @BindView(R.id.tvMessageError)
    TextView tvMessageError;

    View rootView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    InputValidator validator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_lock_unlock,container,false);
        ButterKnife.bind(this, rootView);
        // Hides the host activity's profile and heading views, so those ids must exist in the
        // activity layout or findViewById returns null and this line throws.
        getActivity().findViewById(R.id.llProfile).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvHeading).setVisibility(View.GONE);
        // In the "jalsarex" preferences file, lock_status 0 or absent means unlocked and 1 means
        // locked.
        prefs = getActivity().getSharedPreferences("jalsarex", Context.MODE_PRIVATE);
        // The editor is kept so onOk can write lock_status back after each toggle.
        prefsEditor = prefs.edit();
        validator = new InputValidator(getActivity());
        // The key panel starts hidden; onstart shows it when the start button is tapped.
        llView.setVisibility(View.GONE);
        // Labels follow the stored value: with 0 the action offered is locking, with 1 it is
        // unlocking.
        if(prefs.getInt("lock_status",0)==0)
        {
            ((TextView) getActivity().findViewById(R.id.tvText)).setText("Lock");
            btStart.setText("Start Lock");
        }
        else
        {
            ((TextView) getActivity().findViewById(R.id.tvText)).setText("UnlLock");
            btStart.setText("Start Unlock");
        }
        return rootView;
    }

    // Rebuilds the side menu with the given lock entry and goes back home
    void resetMenu(String name,int img)
    {
        // Clearing and re-adding the whole list keeps a fixed order with the lock entry second to
        // last, just above Logout; navItems and navAdapter are static members of HomeActivity, so
        // this edits the drawer of the running activity.
        HomeActivity.navItems.clear();
        HomeActivity.navItems.add(new NavItem("My Progress", R.drawable.ic_progress));
        HomeActivity.navItems.add(new NavItem("Schedule Your Next Session", R.drawable.ic_schedule));
        HomeActivity.navItems.add(new NavItem("Discussion Forum", R.drawable.ic_discussion));
        HomeActivity.navItems.add(new NavItem("Refer & Earn", R.drawable.ic_refer_menu));
        HomeActivity.navItems.add(new NavItem("Chainverse Games", R.drawable.ic_game));
        HomeActivity.navItems.add(new NavItem("FAQ", R.drawable.ic_faq));
        HomeActivity.navItems.add(new NavItem("Rate and Review", R.drawable.ic_rate));
        HomeActivity.navItems.add(new NavItem("Help and Support", R.drawable.ic_help));
        HomeActivity.navItems.add(new NavItem("Submit Project", R.drawable.ic_submit));
        HomeActivity.navItems.add(new NavItem(name, img));
        HomeActivity.navItems.add(new NavItem("Logout", R.drawable.ic_logout));
        // Without this the drawer would keep drawing the old entries.
        HomeActivity.navAdapter.notifyDataSetChanged();
        // Leaves this screen by putting HomeFragment in the llLayout container.
        replaceFragment(new HomeFragment());
    }
    void replaceFragment(Fragment newFragment) {

        // A null fragment is ignored and never reaches the transaction.
        if (newFragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.llLayout, newFragment);
            // commit schedules the replacement; it is applied after this method returns, not
            // during it.
            transaction.commit();
        }
    }
    @OnClick
    void onOk() {
        Boolean isValid=true;
        // An empty key shows the error text and skips every further check; a non-empty key clears
        // any earlier error.
        if (validator.isEmpty(etLockKey)){
            validator.showError(tvMessageError,"Please Enter Key",null);
            isValid=false;
        }
        else{
            validator.hideError(tvMessageError,null);
        }

        if (isValid)
        {
            // Only the correct key toggles screen pinning
            if(etLockKey.getText().toString().equals("LOCK_KEY_PLACEHOLDER"))
            {
                tvMessageError.setVisibility(View.GONE);
                // The stored value, not the live lock task state, decides whether this tap starts
                // or stops locking.
                if(prefs.getInt("lock_status",0)==0)
                {
                    // startLockTask and stopLockTask exist only from API 21; on older versions the
                    // stored value stays as it is and only a toast is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        getActivity().startLockTask();
                        // commit writes synchronously, so the new value is saved before the menu
                        // is rebuilt.
                        prefsEditor.putInt("lock_status",1);
                        prefsEditor.commit();
                        // After locking, the menu entry becomes the unlock action.
                        resetMenu("UnLock", R.drawable.ic_unlock);
                    }
                    else
                    {
                        Toast.makeText(getActivity(),"This feature not supported on your device",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        // Mirror of the branch above: leaves lock task mode, stores 0 and puts the
                        // lock entry back in the menu.
                        getActivity().stopLockTask();
                        prefsEditor.putInt("lock_status",0);
                        prefsEditor.commit();
                        resetMenu("Lock", R.drawable.ic_lock);
                    }
                    else
                    {
                        Toast.makeText(getActivity(),"This feature not supported on your device",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else
            {
                // A wrong key leaves both the stored value and the lock task mode unchanged.
                tvMessageError.setVisibility(View.VISIBLE);
                tvMessageError.setText("Key is not valid");
            }
        }
    }
    @OnClick
    void onstart()
    {
        // Only reveals the key panel; the toggle itself happens in onOk.
        llView.setVisibility(View.VISIBLE);
    }
}
