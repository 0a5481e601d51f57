package torlaZo;

/**
 * Reacts on value changes of the event source by storing the new value as landscape
 * multiplier and, while in landscape mode, also as current multiplier.
 */
final class ValueSyncListener implements unnamed.ab {
	ValueSyncListener(final VI2Main vi2m) {
	}
	
	public final void a(final unnamed.r e) {
		VI2Main.multiplierLandscape = ((unnamed.bo)e.a_2()).u();
		// Outside landscape mode only the stored landscape value changes; the current multiplier
		// is left alone.
		if (VI2Main.isLandscape) {
			VI2Main.multiplier = VI2Main.multiplierLandscape;
		}
	}
}
