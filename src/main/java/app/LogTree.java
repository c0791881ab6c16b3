package app;

import timber.log.Timber;

/**
 * The tree App plants: writes each Timber line to Android's log, tagged with the calling class.
 */
public final class LogTree extends Timber.DebugTree {
}
