// Stand-in for the proxy interface that Realm generates for DreamModel, written for this project
// (not Realm's code). The stand-in stores the models themselves, so it needs no members.
package io.realm;

public interface com_fensatro_visualization_bizlogic_model_DreamModelRealmProxyInterface {
}
