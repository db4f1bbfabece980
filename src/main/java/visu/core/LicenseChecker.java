/*
 * Reports the pro version as true only when the lazily held license state returns 1; any other
 * state gives false.
 */
package visu.core;

import license.LicenseHolder;
import license.LicenseState;

public final class LicenseChecker {

    public static final LicenseChecker instance = new LicenseChecker();

    private LicenseChecker() {
    }

    public final boolean isProVersion() {
        if (((LicenseState) LicenseHolder.stateLazy.getValue()).getState() == 1) {
            return true;
        }
        ((LicenseState) LicenseHolder.stateLazy.getValue()).getState();
        return false;
    }
}
