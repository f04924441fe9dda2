package com.android.project.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.project.data.bean.AddressInfo;
import com.android.project.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The address panel's saved addresses, as LocationFragment adds, lists and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class AddressDaoTest {

    @Test
    public void addressesAreAddedListedNewestFirstAndDeleted() {
        AddressInfo office = AddressDao.add("Office");
        AddressDao.add("Depot");
        // A cancelled editor adds nothing
        assertNull(AddressDao.add(null));
        assertNull(AddressDao.add(""));

        // The rows must still be there after the helper is closed.
        DatabaseHelper.getInstance().close();
        List<AddressInfo> all = AddressDao.getAll();
        // Only two rows: the null and empty names added nothing.
        assertEquals(2, all.size());
        assertEquals("Depot", all.get(0).name);
        assertEquals("Office", all.get(1).name);
        // Saved rows show the delete icon in LocationListAdapter
        assertEquals(2, all.get(1).status);

        AddressDao.delete(office);
        all = AddressDao.getAll();
        assertEquals(1, all.size());
        assertEquals("Depot", all.get(0).name);
    }
}
