package com.ixtatia.mbmobilesdk.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test plugin: the host JVM has no AndroidKeyStore, which the master key of the SDK's
 * EncryptedSharedPreferences needs. Before each test this installs a provider of that name that
 * keeps generated AES keys in memory; the encryption itself stays Tink's. Registered in
 * META-INF/services.
 */
public class AndroidKeyStoreTestPlugin implements TestEnvironmentLifecyclePlugin {
  private static final String NAME = "AndroidKeyStore";
  private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  @Override
  public void onSetupApplicationState() {
    KEYS.clear();
    Security.removeProvider(NAME);
    Provider provider = new Provider(NAME, "1.0", "In-memory AndroidKeyStore for tests") {};
    provider.put("KeyStore." + NAME, Store.class.getName());
    provider.put("KeyGenerator.AES", AesGenerator.class.getName());
    Security.addProvider(provider);
  }

  /** Generates the AES key that a KeyGenParameterSpec asks for and keeps it under its alias. */
  public static final class AesGenerator extends KeyGeneratorSpi {
    private AlgorithmParameterSpec spec;

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      spec = params;
    }

    @Override
    protected void engineInit(SecureRandom random) {
      throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
      throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
    }

    @Override
    protected SecretKey engineGenerateKey() {
      int keySize = ReflectionHelpers.<Integer>callInstanceMethod(spec, "getKeySize");
      byte[] bytes = new byte[keySize / 8];
      new SecureRandom().nextBytes(bytes);
      SecretKey key = new SecretKeySpec(bytes, "AES");
      KEYS.put(ReflectionHelpers.callInstanceMethod(spec, "getKeystoreAlias"), key);
      return key;
    }
  }

  /** The key store over the generated keys. */
  public static final class Store extends KeyStoreSpi {
    @Override
    public Key engineGetKey(String alias, char[] password) {
      return KEYS.get(alias);
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      KEYS.put(alias, key);
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineDeleteEntry(String alias) {
      KEYS.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.enumeration(KEYS.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public int engineSize() {
      return KEYS.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {}

    @Override
    public void engineLoad(InputStream stream, char[] password) {}
  }
}
