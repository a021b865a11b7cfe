/*
 * Checks the SQLite student-id cache: an empty table counts zero rows and reads back as an empty
 * string, and an insert followed by an update leaves one row holding the updated list.
 */
package com.valsafen.mednoteforms.database;

import com.valsafen.mednoteforms.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The school's student-id list cached in SQLite: the dashboard writes it, the pickers and HsEHRActivity read it. */
@RunWith(AppTestRunner.class)
public class StudentIdsCacheTest {
    @Test
    public void firstListIsInsertedThenReplacedInPlace() {
        DatabaseConstants cache = new DatabaseConstants(RuntimeEnvironment.getApplication()).open();
        DatabaseHelper reader = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(0, cache.checkAttIdsCount());
        assertEquals("", reader.getAllAttIds());

        cache.insertAttIds("{\"Class 5\":[\"HYD_61602_1\"]}", 0);
        cache.updateAttIds("{\"Class 5\":[\"HYD_61602_1\",\"HYD_61602_2\"]}", 0);

        // Insert plus update giving one row, not two, shows that the update rewrote the inserted
        // row instead of adding another.
        assertEquals(1, cache.checkAttIdsCount());
        assertEquals("{\"Class 5\":[\"HYD_61602_1\",\"HYD_61602_2\"]}", reader.getAllAttIds());
        cache.close();
    }
}
