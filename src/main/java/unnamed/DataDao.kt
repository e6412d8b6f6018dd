/*
 * Room DAO whose update and delete accept any number of DataRecord rows.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Update

@Dao
interface DataDao {
    @Update
    fun update(vararg records: DataRecord?)

    @Delete
    fun delete(vararg records: DataRecord)
}
