// Stand-in for Google Drive (the Drive REST service with Google sign-in, not served here) as the
// Drive backup screen uses it: one folder on this machine, the app's private "drive" folder, stands
// for the Drive. A file put there is "on the Drive"; there is no account and no sign-in. Package
// drivestandin is this stand-in's own; no app code names the real Drive classes.
package drivestandin;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class DriveFolder {

    private final File folder;

    public DriveFolder(Context context) {
        folder = context.getDir("drive", Context.MODE_PRIVATE);
    }

    /** Where a file of this name is kept on the Drive, to be written or read through a ContentResolver. */
    public Uri fileUri(String name) {
        return Uri.fromFile(new File(folder, name));
    }

    /** True when the Drive holds a non-empty file of this name. */
    public boolean exists(String name) {
        File file = new File(folder, name);
        return file.isFile() && file.length() > 0;
    }
}
