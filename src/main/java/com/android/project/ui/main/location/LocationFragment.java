/*
 * Lets the user pick, add, delete, filter and lock a location name, then reports the choice to the
 * hosting activity. Stored addresses come from AddressDao into the addresses list, which is handed
 * to LocationManager2. The adapter shows either that full list or a filtered list built from the
 * search box. A locked address lives in the key_constant_location preference, and updateLockState
 * mirrors it to the adapter's selectedLocation and BaseWaterMarkView.location and toggles the
 * search and edit controls. Results go to MainActivity or LocalEditActivity together with the
 * source last passed to onSourceChanged.
 */
package com.android.project.ui.main.location;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.dao.AddressDao;
import com.android.project.data.bean.AddressInfo;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.location.adapter.LocationListAdapter;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.util.AddressListUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.KeyboardUtil;
import com.android.project.util.ToastUtil;
import com.android.project.util.PreferenceHelper;
import com.android.project.view.BuildContentView;

import java.util.ArrayList;
import java.util.List;

public class LocationFragment extends BaseFragment implements LocationListAdapter.LocationActionListener {
    /**
     * Caller-supplied tag that is returned unchanged with every result; it stays 0 until
     * onSourceChanged sets it.
     */
    private int source;

    /**
     * Master list from AddressDao; null until reloadAddresses or filterAddresses creates it.
     */
    private List<AddressInfo> addresses;
    @BindView(R.id.fragment_locationstreet_buildContentView)
    BuildContentView buildContentView;
    @BindView(R.id.fragment_locationstreet_stringListView)
    StringListView stringListView;
    @BindView(R.id.fragment_locationstreet_title)
    TextView title;
    @BindView(R.id.fragment_locationstreet_searchRel)
    RelativeLayout searchRel;
    @BindView(R.id.fragment_locationstreet_searchDeleteImg)
    ImageView deleteImg;
    @BindView(R.id.fragment_locationstreet_lockImg)
    ImageView lockImg;
    @BindView(R.id.fragment_locationstreet_lockText)
    TextView lockText;
    @BindView(R.id.fragment_localpicture_addressList)
    RelativeLayout addressList;
    @BindView(R.id.fragment_locationstreet_locationRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.fragment_locationstreet_locationRecyclerRel)
    RelativeLayout locationRecyclerRel;
    @BindView(R.id.fragment_locationstreet_progress)
    ProgressBar progress;
    @BindView(R.id.fragment_localpicture_albumNameLinear)
    LinearLayout albumNameLinear;
    @BindView(R.id.fragment_locationstreet_searchEdit)
    EditText searchEdit;
    @BindView(R.id.fragment_locationstreet_editLinear)
    LinearLayout editLinear;
    @BindView(R.id.fragment_locationstreet_refreshLinear)
    LinearLayout refreshLinear;
    @BindView(R.id.fragment_locationstreet_refreshImg)
    ImageView refreshImg;

    private LocationListAdapter addressAdapter;
    /**
     * True while the adapter shows a filtered list, so reloadAddresses leaves the display alone.
     */
    private boolean filtering;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_locationstreet;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void subBusComming(EventCenter result) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter must exist before updateLockState runs, because updateLockState writes its
        // selectedLocation.
        initRecyclerView();
        initListeners();

        updateLockState();
        initCityList();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        myRecyclerView.setLayoutManager(linearLayoutManager);
        addressAdapter = new LocationListAdapter(getContext());
        addressAdapter.setOnItemClickListener(this);
        myRecyclerView.setAdapter(addressAdapter);
    }

    private void updateLockState() {
        // An empty or missing value means no address is locked.
        String selectedAddress = PreferenceHelper.getInstance().getString("key_constant_location");
        addressAdapter.selectedLocation = selectedAddress;
        BaseWaterMarkView.location = selectedAddress;
        // Unlocked shows the search, add and refresh controls and offers locking; locked hides all
        // three and offers unlocking.
        if (TextUtils.isEmpty(selectedAddress)) {
            lockImg.setImageResource(R.drawable.icon_lock_up);
            lockText.setText(getString(R.string.Locking));

            searchRel.setVisibility(View.VISIBLE);
            editLinear.setVisibility(View.VISIBLE);
            refreshLinear.setVisibility(View.VISIBLE);
        } else {
            lockImg.setImageResource(R.drawable.icon_lock_open);
            lockText.setText(getString(R.string.Unlock));

            searchRel.setVisibility(View.GONE);
            editLinear.setVisibility(View.GONE);
            refreshLinear.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            long beforeTextChangeTime;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextChangeTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters, including programmatic clears made with setText("").
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                }
                filterAddresses(s.toString());
            }
        });

        // A finished entry in the add-address editor is stored and returned to the host through
        // addAddress; index and oldValue are ignored.
        buildContentView.setClickListener(new BuildContentView.BuildEditListener() {
            @Override
            public void onEditFinished(int index, String oldValue, String newValue) {
                addAddress(newValue);
            }
        });
    }

    public void onSourceChanged(int source) {
        this.source = source;
        // Resetting filtering first makes the reload below redraw the full list.
        filtering = false;
        reloadAddresses();
        updateLockState();
    }

    public void reloadAddresses() {
        updateTitle();
        addresses = AddressDao.getAll();
        // A null result from the DAO becomes an empty list, so later size, add and remove calls
        // still work.
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        LocationManager2.getInstance().setAddresses(addresses);
        if (!filtering) {
            showAddresses(addresses);
        }
    }

    private void updateTitle() {
        // The title keeps its previous text when no selected address is available.
        if (title != null && !TextUtils.isEmpty(AddressListUtil.getSelectedAddress())) {
            title.setText(AddressListUtil.getSelectedAddress());
        }
    }

    private void filterAddresses(String text) {
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        // Empty text hides the keyboard and restores the full list.
        if (TextUtils.isEmpty(text)) {
            KeyboardUtil.hideKeyboard(getActivity());
            filtering = false;
            showAddresses(addresses);
        } else {
            List<AddressInfo> list = new ArrayList<>();
            // An exact, case-sensitive name match shows only that entry and adds no typed-text
            // entry. For example, with North Gate and South Gate stored, typing Gate lists Gate,
            // North Gate and South Gate, while typing North Gate lists only North Gate.
            AddressInfo addressByName = findAddressByName(text);
            if (addressByName != null) {
                list.add(addressByName);
            } else {
                String name;
                // Substring matching is case-sensitive and keeps the stored order.
                for (int i = 0; i < addresses.size(); i++) {
                    name = addresses.get(i).name;
                    if (name.contains(text) || name.contains(text)) {
                        list.add(addresses.get(i));
                    }
                }

                // Entry for the typed text itself, shown first
                AddressInfo feedBackInfo = new AddressInfo();
                // Status 1 marks the entry as the raw typed text rather than a stored address.
                feedBackInfo.status = 1;
                feedBackInfo.name = text;
                list.add(0, feedBackInfo);
            }
            // Both non-empty branches mark the shown list as filtered.
            filtering = true;
            showAddresses(list);
        }
    }

    private void showAddresses(List<AddressInfo> list) {
        addressAdapter.setLocations(list);
    }

    private AddressInfo findAddressByName(String name) {
        // Returns the first exact match; filterAddresses makes sure addresses is non-null before
        // calling this.
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).name.equals(name)) {
                return addresses.get(i);
            }
        }
        return null;
    }

    @OnClick({R.id.fragment_locationstreet_close, R.id.fragment_locationstreet_titleLinear,
            R.id.fragment_locationstreet_editLinear, R.id.fragment_locationstreet_lockLinear,
            R.id.fragment_locationstreet_locationRecycler_close, R.id.fragment_locationstreet_searchDeleteImg,
            R.id.fragment_locationstreet_refreshLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_locationstreet_searchDeleteImg:
                // Clearing the text triggers the watcher, which hides the delete icon and shows
                // the full list.
                searchEdit.setText("");
                break;
            case R.id.fragment_locationstreet_refreshLinear:
                // Clears the watermark location, then hides the list behind the progress bar for
                // 1200 ms before restoring it and showing the done toast.
                BaseWaterMarkView.location = null;
                addressList.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressList.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        ToastUtil.showToast(BaseApplication.getResString(R.string.location_refresh_end));
                    }
                }, 1200);
                break;
            case R.id.fragment_locationstreet_locationRecycler_close:
                // Passing null writes no preference; it only refreshes the lock state and leaves
                // edit mode.
                selectAddress(null);
                break;
            case R.id.fragment_locationstreet_close:
                searchEdit.setText("");
                // Closing reports a null address to the host.
                returnLocation(null);
                break;
            case R.id.fragment_locationstreet_titleLinear:
                showCityList();
                break;
            case R.id.fragment_locationstreet_editLinear:
                buildContentView.setVisibility(View.VISIBLE);
                // Index 0 comes back as the index argument of onEditFinished.
                buildContentView.setData(0, getString(R.string.add_address), null, null);
                break;
            case R.id.fragment_locationstreet_lockLinear:
                searchEdit.setText("");
                // With nothing locked, the address list opens in edit mode so an entry can be
                // locked; with an address locked, the preference is cleared to unlock it and the
                // album view returns.
                if (TextUtils.isEmpty(addressAdapter.selectedLocation)) {
                    albumNameLinear.setVisibility(View.GONE);
                    locationRecyclerRel.setVisibility(View.VISIBLE);
                    addressAdapter.setEditMode(true);
                } else {
                    PreferenceHelper.getInstance().putString("key_constant_location", "");
                    albumNameLinear.setVisibility(View.VISIBLE);
                    locationRecyclerRel.setVisibility(View.GONE);
                    addressAdapter.setEditMode(false);

                    BaseWaterMarkView.location = null;
                }
                // Reapplies the controls from the preference, whether it was just cleared or left
                // as it was.
                updateLockState();
                break;
        }
    }

    private void selectAddress(AddressInfo info) {
        // A null info leaves the stored lock untouched.
        if (info != null) {
            String address = info.name;
            PreferenceHelper.getInstance().putString("key_constant_location", address);
        }
        updateLockState();

        albumNameLinear.setVisibility(View.VISIBLE);
        locationRecyclerRel.setVisibility(View.GONE);
        addressAdapter.setEditMode(false);
    }

    private void returnLocation(String address) {
        // Any other host gets no result.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLocationResult(address, source);
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).applyEditResult(address, source);
        }
    }

    private void initCityList() {
        stringListView.setClickListener(new StringListView.ItemClickListener() {
            @Override
            public void onItemClick(int selectedCityIndex, int type) {
                // Type 2 is the type that showCityList requests; the chosen index is stored first,
                // then the title is refreshed from AddressListUtil.
                if (type == 2) {
                    PreferenceHelper.getInstance().putInt("key_cityshowlist_position", selectedCityIndex);
                    updateTitle();
                }
            }
        });
    }

    public void showCityList() {
        stringListView.setVisibility(View.VISIBLE);
        stringListView.setType(2, -1);
    }

    @Override
    public void onItemAction(AddressInfo addressInfo, int position, int actionType) {
        KeyboardUtil.hideKeyboard(getActivity());
        // Action 0 with position -1 adds the entry as a new address; with any other position it
        // returns the entry's name to the host.
        if (actionType == 0) {
            if (position == -1) {
                addAddress(addressInfo.name);
            } else {
                returnLocation(addressInfo.name);
            }
        } else if (actionType == 1) {
            addAddress(addressInfo.name);
        } else if (actionType == 2) {
            // Removes the entry from storage and from the master list; the shown list is redrawn
            // only through the search reset below.
            AddressDao.delete(addressInfo);
            addresses.remove(addressInfo);
        } else if (actionType == 3) {
            // The tapped entry itself, so a filtered list locks the entry it shows.
            selectAddress(addressInfo);
            returnLocation(addressInfo.name);
            ToastUtil.showToast(getString(R.string.Address_locked));
        }
        // Runs after every action, and the watcher then refilters with empty text, which shows the
        // full list.
        searchEdit.setText("");
    }

    private void addAddress(String newValue) {
        // When AddressDao.add returns null, the list stays unchanged and nothing is reported.
        AddressInfo info = AddressDao.add(newValue);
        if (info != null) {
            // The new entry is placed first and returned to the host at once; the list the adapter
            // is showing is not refreshed here.
            addresses.add(0, info);
            returnLocation(info.name);
        }
    }
}
