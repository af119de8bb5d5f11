/*
 * Every native method of the cipher connection class is handed to the like-named static of the
 * framework connection class through one Robolectric reflector. The long handles are passed
 * through untouched: nativeOpen returns the framework's connection pointer, nativePrepareStatement
 * returns its statement pointer, and every later call passes them straight back. The only argument
 * that is converted is the CursorWindow, which is turned into its native pointer. Keying and the
 * codec check are answered here and never reach the native side.
 */
package com.ixtatia.mbmobilesdk.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.database.CursorWindow;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test shadow: SQLCipher's native library is built for Android only, so on the host JVM the
 * natives of its connection are handed to the same natives of android.database.sqlite, which
 * Robolectric binds to its native SQLite runtime. The test database is not encrypted: keying is
 * accepted and ignored. Registered in robolectric.properties.
 */
@Implements(className = "net.zetetic.database.sqlcipher.SQLiteConnection", isInAndroidSdk = false)
public class ShadowSQLCipherConnection {
  /**
   * Built once when the class loads; each call on this proxy invokes the static method of the same
   * name and signature on the framework connection class, through ForType and Static.
   */
  private static final FrameworkNatives NATIVES = reflector(FrameworkNatives.class);

  @Implementation
  protected static long nativeOpen(
      String path, int openFlags, String label, boolean enableTrace, boolean enableProfile) {
    // Loads Robolectric's native SQLite runtime before the first framework native is called,
    // because the framework natives have no binding until it is loaded; it runs again on each
    // open.
    DefaultNativeRuntimeLoader.injectAndLoad();
    // The cipher signature has no lookaside settings, so the framework's last two parameters, slot
    // size and slot count, are passed as 0.
    return NATIVES.nativeOpen(path, openFlags, label, enableTrace, enableProfile, 0, 0);
  }

  // The test database is not encrypted: the key is accepted and ignored.
  @Implementation
  protected static int nativeKey(long connectionPtr, byte[] key) {
    // Returns 0 for any key, null or empty included, and the connection pointer is never touched.
    return 0;
  }

  @Implementation
  protected static boolean nativeHasCodec() {
    // Answers true without asking the native side, so a caller that checks for a codec finds one
    // even though plain SQLite lies beneath.
    return true;
  }

  @Implementation
  protected static void nativeClose(long connectionPtr) {
    // Takes a pointer that came from nativeOpen above; the framework native releases the
    // connection behind it.
    NATIVES.nativeClose(connectionPtr);
  }

  @Implementation
  protected static void nativeRegisterLocalizedCollators(long connectionPtr, String locale) {
    NATIVES.nativeRegisterLocalizedCollators(connectionPtr, locale);
  }

  @Implementation
  protected static long nativePrepareStatement(long connectionPtr, String sql) {
    // The statement pointer returned here is the one that every bind, execute and reset call below
    // receives, until nativeFinalizeStatement releases it.
    return NATIVES.nativePrepareStatement(connectionPtr, sql);
  }

  @Implementation
  protected static void nativeFinalizeStatement(long connectionPtr, long statementPtr) {
    NATIVES.nativeFinalizeStatement(connectionPtr, statementPtr);
  }

  @Implementation
  protected static int nativeGetParameterCount(long connectionPtr, long statementPtr) {
    return NATIVES.nativeGetParameterCount(connectionPtr, statementPtr);
  }

  @Implementation
  protected static boolean nativeIsReadOnly(long connectionPtr, long statementPtr) {
    return NATIVES.nativeIsReadOnly(connectionPtr, statementPtr);
  }

  @Implementation
  protected static int nativeGetColumnCount(long connectionPtr, long statementPtr) {
    return NATIVES.nativeGetColumnCount(connectionPtr, statementPtr);
  }

  @Implementation
  protected static String nativeGetColumnName(long connectionPtr, long statementPtr, int index) {
    return NATIVES.nativeGetColumnName(connectionPtr, statementPtr, index);
  }

  @Implementation
  protected static void nativeBindNull(long connectionPtr, long statementPtr, int index) {
    // The index is passed unchanged, so it follows SQLite's parameter numbering, which starts at
    // 1.
    NATIVES.nativeBindNull(connectionPtr, statementPtr, index);
  }

  @Implementation
  protected static void nativeBindLong(long connectionPtr, long statementPtr, int index, long value) {
    NATIVES.nativeBindLong(connectionPtr, statementPtr, index, value);
  }

  @Implementation
  protected static void nativeBindDouble(
      long connectionPtr, long statementPtr, int index, double value) {
    NATIVES.nativeBindDouble(connectionPtr, statementPtr, index, value);
  }

  @Implementation
  protected static void nativeBindString(
      long connectionPtr, long statementPtr, int index, String value) {
    NATIVES.nativeBindString(connectionPtr, statementPtr, index, value);
  }

  @Implementation
  protected static void nativeBindBlob(
      long connectionPtr, long statementPtr, int index, byte[] value) {
    NATIVES.nativeBindBlob(connectionPtr, statementPtr, index, value);
  }

  @Implementation
  protected static void nativeResetStatementAndClearBindings(long connectionPtr, long statementPtr) {
    // Resets the statement and clears its bindings, so the same prepared pointer can be bound and
    // run again without being prepared anew.
    NATIVES.nativeResetStatementAndClearBindings(connectionPtr, statementPtr);
  }

  @Implementation
  protected static void nativeExecute(long connectionPtr, long statementPtr) {
    NATIVES.nativeExecute(connectionPtr, statementPtr, false);
  }

  // Steps over the rows that a pragma returns; the cipher_* pragmas are unknown to plain SQLite
  // and do nothing there.
  @Implementation
  protected static void nativeExecuteRaw(long connectionPtr, long statementPtr) {
    NATIVES.nativeExecute(connectionPtr, statementPtr, true);
  }

  @Implementation
  protected static long nativeExecuteForLong(long connectionPtr, long statementPtr) {
    // Each of the execute-for variants maps one to one onto the framework variant of the same
    // name, and its result is returned unchanged.
    return NATIVES.nativeExecuteForLong(connectionPtr, statementPtr);
  }

  @Implementation
  protected static String nativeExecuteForString(long connectionPtr, long statementPtr) {
    return NATIVES.nativeExecuteForString(connectionPtr, statementPtr);
  }

  @Implementation
  protected static int nativeExecuteForChangedRowCount(long connectionPtr, long statementPtr) {
    return NATIVES.nativeExecuteForChangedRowCount(connectionPtr, statementPtr);
  }

  @Implementation
  protected static long nativeExecuteForLastInsertedRowId(long connectionPtr, long statementPtr) {
    return NATIVES.nativeExecuteForLastInsertedRowId(connectionPtr, statementPtr);
  }

  @Implementation
  protected static long nativeExecuteForCursorWindow(
      long connectionPtr,
      long statementPtr,
      CursorWindow window,
      int startPos,
      int requiredPos,
      boolean countAllRows) {
    // The framework native takes the window's native pointer, not the Java object, so the
    // mWindowPtr field is read by reflection; the window must already hold a native window for the
    // pointer to mean anything.
    long windowPtr = ReflectionHelpers.getField(window, "mWindowPtr");
    // The start position, the required position and the count flag are passed unchanged, and the
    // framework's long result goes back to the caller as it is.
    return NATIVES.nativeExecuteForCursorWindow(
        connectionPtr, statementPtr, windowPtr, startPos, requiredPos, countAllRows);
  }

  @Implementation
  protected static void nativeCancel(long connectionPtr) {
    // Cancel and reset-cancel act on the connection pointer alone, so they reach the same
    // framework connection that nativeOpen created.
    NATIVES.nativeCancel(connectionPtr);
  }

  @Implementation
  protected static void nativeResetCancel(long connectionPtr, boolean cancelable) {
    NATIVES.nativeResetCancel(connectionPtr, cancelable);
  }

  /** The natives of android.database.sqlite.SQLiteConnection, of the same signatures on SDK 35. */
  @ForType(className = "android.database.sqlite.SQLiteConnection")
  interface FrameworkNatives {
    /**
     * The last two parameters exist only on the framework side; nativeOpen above fills them with
     * 0.
     */
    @Static
    long nativeOpen(
        String path,
        int openFlags,
        String label,
        boolean enableTrace,
        boolean enableProfile,
        int lookasideSlotSize,
        int lookasideSlotCount);

    @Static
    void nativeClose(long connectionPtr);

    @Static
    void nativeRegisterLocalizedCollators(long connectionPtr, String locale);

    @Static
    long nativePrepareStatement(long connectionPtr, String sql);

    @Static
    void nativeFinalizeStatement(long connectionPtr, long statementPtr);

    @Static
    int nativeGetParameterCount(long connectionPtr, long statementPtr);

    @Static
    boolean nativeIsReadOnly(long connectionPtr, long statementPtr);

    @Static
    int nativeGetColumnCount(long connectionPtr, long statementPtr);

    @Static
    String nativeGetColumnName(long connectionPtr, long statementPtr, int index);

    @Static
    void nativeBindNull(long connectionPtr, long statementPtr, int index);

    @Static
    void nativeBindLong(long connectionPtr, long statementPtr, int index, long value);

    @Static
    void nativeBindDouble(long connectionPtr, long statementPtr, int index, double value);

    @Static
    void nativeBindString(long connectionPtr, long statementPtr, int index, String value);

    @Static
    void nativeBindBlob(long connectionPtr, long statementPtr, int index, byte[] value);

    @Static
    void nativeResetStatementAndClearBindings(long connectionPtr, long statementPtr);

    /**
     * The flag is the only difference between nativeExecute and nativeExecuteRaw; both call this
     * method.
     */
    @Static
    void nativeExecute(long connectionPtr, long statementPtr, boolean isPragmaStatement);

    @Static
    long nativeExecuteForLong(long connectionPtr, long statementPtr);

    @Static
    String nativeExecuteForString(long connectionPtr, long statementPtr);

    @Static
    int nativeExecuteForChangedRowCount(long connectionPtr, long statementPtr);

    @Static
    long nativeExecuteForLastInsertedRowId(long connectionPtr, long statementPtr);

    /**
     * The window is taken here as a long pointer, which is why the shadow method above reads
     * mWindowPtr before calling it.
     */
    @Static
    long nativeExecuteForCursorWindow(
        long connectionPtr,
        long statementPtr,
        long windowPtr,
        int startPos,
        int requiredPos,
        boolean countAllRows);

    @Static
    void nativeCancel(long connectionPtr);

    @Static
    void nativeResetCancel(long connectionPtr, boolean cancelable);
  }
}
