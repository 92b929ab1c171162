/*
 * A PackageNameProvider that always reports an empty string, shared through the single INSTANCE.
 */
package app.web.util;

import com.ixvolix.unseenbasic.appdetect.AppDetectService;

public final class NullPackageDetector implements AppDetectService.PackageNameProvider {
    public static final NullPackageDetector INSTANCE = new NullPackageDetector();

    @Override
    public final String getPackageName() {
        return "";
    }
}
