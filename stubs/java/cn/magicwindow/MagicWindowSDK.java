/* Stand-in for the MagicWindow SDK's MagicWindowSDK (the SDK is not served by any registry).
 * Keeps the configuration; there is no MagicWindow service here. */
package cn.magicwindow;

public class MagicWindowSDK {

    private static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }
}
