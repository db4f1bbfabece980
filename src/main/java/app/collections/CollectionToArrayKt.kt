/*
 * Converts a collection into an object array, either newly made or filled into a caller's array.
 * The copy follows the iterator rather than the reported size, so a collection that changes size
 * during the copy still yields exactly the elements seen. Both functions grow a full array by
 * about half and trim or null-terminate it at the end. Both share one overflow cap helper.
 */
package app.collections

/**
 * One zero-length array is returned for every empty collection, so callers never get a distinct
 * empty array.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if(size == 0) {
        return EMPTY_ARRAY
    }

    val iterator = this.iterator()
    // The size said elements exist, but the iterator may already be exhausted; that case falls
    // through to the shared empty array.
    if(iterator.hasNext()) {
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while(true) {
            val nextIndex = i + 1
            result[i] = iterator.next()
            if (nextIndex >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }

                // The collection grew while iterating: enlarge by half, capping on overflow
                var newSize = nextIndex * 3 + 1 ushr 1
                // The new size is (nextIndex*3+1) shifted right by one, so 4 grows to 6. A result
                // that is not larger means the multiplication overflowed, so the capped size is
                // used.
                if (newSize <= nextIndex) {
                    newSize = nextIndex.cappedArraySize()
                }
                result = result.copyOf(newSize)
            } else if(!iterator.hasNext()) {
                // The collection shrank: a reported size of 5 with 3 elements yields an array of
                // length 3.
                return result.copyOf(nextIndex)
            }

            i = nextIndex
        }
    }
    return EMPTY_ARRAY
}

private fun Int.cappedArraySize(): Int {
    // Throws when already at the cap, since no bigger array can be made; otherwise returns the
    // cap.
    if(this >= 2147483645) {
        throw OutOfMemoryError()
    } else {
        return 2147483645
    }
}

fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if(size == 0) {
        // Slot 0 is set to null to mark that nothing was copied.
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }

    val iterator = this.iterator()
    if(!iterator.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }

    var i = 0

    var result = if(size <= array.size) {
        array
    } else {
        // The new array keeps the argument's runtime element type and uses the reported size.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }

    while(true) {
        val nextIndex = i + 1
        result[i] = iterator.next()

        if(nextIndex >= result.size) {
            if(!iterator.hasNext()) {
                return result
            }
            // The collection grew while iterating: enlarge by half, capping on overflow
            var newSize = nextIndex * 3 + 1 ushr 1
            if (newSize <= nextIndex) {
                newSize = nextIndex.cappedArraySize()
            }
            result = result.copyOf(newSize)
        } else {
            if(!iterator.hasNext()) {
                // This branch only runs while nextIndex is below the array length, so the null
                // marker always fits.
                if(result == array) {
                    // Mark the end of the copied elements in the caller's array
                    array[nextIndex] = null
                    return array
                } else {
                    return result.copyOf(nextIndex)
                }
            }
        }

        i = nextIndex
    }
}
