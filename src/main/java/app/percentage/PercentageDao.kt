/*
 * Suspending store that saves any number of percentages at once and returns them all.
 */
package app.percentage

/**
 * Stores and reads back the percentages computed per video URI path.
 */
interface PercentageDao {
    suspend fun insert(vararg percentages: CachedPercentage)

    suspend fun getAllPercentages(): List<CachedPercentage>
}
