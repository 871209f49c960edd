package com.obbetix.plan.at.home.MainActivity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * First-run setup: creates the databases the screens read from the SQL in assets.
 */
public class caiDatConfirgution {
    private Context mContext;

    public caiDatConfirgution(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A database that already exists keeps its rows (favourites, challenge progress).
     */
    public void okSetting() {
        taoDatabase("database_fix", "database_fix.sql");
        taoDatabase("Plan.sqlite", "Plan.sql");
    }

    private void taoDatabase(String name, String sqlAsset) {
        if (mContext.getDatabasePath(name).exists()) {
            return;
        }
        SQLiteDatabase database = mContext.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        try (InputStream stream = mContext.getAssets().open(sqlAsset)) {
            // Each statement ends with a semicolon at the end of its line.
            Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter(";\\s*\\n");
            while (scanner.hasNext()) {
                database.execSQL(scanner.next());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        database.close();
    }
}
