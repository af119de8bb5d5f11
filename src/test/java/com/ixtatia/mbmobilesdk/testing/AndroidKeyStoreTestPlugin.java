package com.ixtatia.mbmobilesdk.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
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
 * keeps generated AES keys and RSA key pairs (with a certificate that holds the public key) and imported secret keys
 * in memory; the encryption itself stays Tink's and the JVM's. Registered in META-INF/services.
 */
public class AndroidKeyStoreTestPlugin implements TestEnvironmentLifecyclePlugin {
  private static final String NAME = "AndroidKeyStore";
  /**
   * Static and concurrent because the security framework creates Store and the generators itself
   * from their class names, so these maps are the only state they share.
   */
  private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
  private static final Map<String, Certificate> CERTIFICATES = new ConcurrentHashMap<>();

  @Override
  public void onSetupApplicationState() {
    // Clearing first gives each test an empty store. Removing first matters because addProvider
    // returns -1 and keeps the old provider when one of this name is installed.
    KEYS.clear();
    CERTIFICATES.clear();
    Security.removeProvider(NAME);
    // An anonymous subclass, because Provider's constructor is protected.
    Provider provider = new Provider(NAME, "1.0", "In-memory AndroidKeyStore for tests") {};
    // Classes are instantiated by name through reflection, so each must stay public with a
    // no-argument constructor.
    provider.put("KeyStore." + NAME, Store.class.getName());
    provider.put("KeyGenerator.AES", AesGenerator.class.getName());
    provider.put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    // Added last in preference order, so a generic AES lookup still gets the JVM's provider; a
    // lookup that names this provider reaches these classes.
    Security.addProvider(provider);
  }

  /** Generates the AES key that a KeyGenParameterSpec asks for and keeps it under its alias. */
  public static final class AesGenerator extends KeyGeneratorSpi {
    private AlgorithmParameterSpec spec;

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      // Any spec is accepted here; a spec without getKeySize or getKeystoreAlias fails only when a
      // key is generated.
      spec = params;
    }

    @Override
    protected void engineInit(SecureRandom random) {
      // Refused because without a spec there is no alias to store the key under.
      throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
      throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
    }

    @Override
    protected SecretKey engineGenerateKey() {
      // The size is in bits: 256 gives 32 random bytes. A size below 8 gives an empty array, which
      // SecretKeySpec rejects.
      int keySize = ReflectionHelpers.<Integer>callInstanceMethod(spec, "getKeySize");
      byte[] bytes = new byte[keySize / 8];
      // The SecureRandom passed to engineInit is not kept; bytes come from a new default instance.
      new SecureRandom().nextBytes(bytes);
      SecretKey key = new SecretKeySpec(bytes, "AES");
      // Later lookups through Store return this same object; a second key under the same alias
      // replaces the first.
      KEYS.put(ReflectionHelpers.callInstanceMethod(spec, "getKeystoreAlias"), key);
      return key;
    }
  }

  /** Generates the RSA key pair that a KeyGenParameterSpec asks for and keeps it under its alias. */
  public static final class RsaGenerator extends KeyPairGeneratorSpi {
    private AlgorithmParameterSpec spec;

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
      spec = params;
    }

    @Override
    public void initialize(int keySize, SecureRandom random) {
      // Refused for the same reason as the AES generator: no alias without a spec.
      throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
    }

    @Override
    public KeyPair generateKeyPair() {
      try {
        // The pair comes from the JDK's RSA provider, named explicitly so the lookup never
        // resolves to this provider's own RSA entry.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(ReflectionHelpers.<Integer>callInstanceMethod(spec, "getKeySize"));
        KeyPair pair = generator.generateKeyPair();
        String alias = ReflectionHelpers.callInstanceMethod(spec, "getKeystoreAlias");
        // The private key goes to KEYS and the public key to CERTIFICATES, so engineGetEntry can
        // rebuild a PrivateKeyEntry with its chain from both maps.
        KEYS.put(alias, pair.getPrivate());
        CERTIFICATES.put(alias, new KeyCertificate(pair.getPublic()));
        return pair;
      } catch (java.security.GeneralSecurityException e) {
        // Checked errors such as an unknown algorithm or provider become unchecked, since
        // generateKeyPair cannot declare them.
        throw new IllegalStateException(e);
      }
    }
  }

  /** The certificate of a generated key pair: only its public key. */
  static final class KeyCertificate extends Certificate {
    private final PublicKey key;

    KeyCertificate(PublicKey key) {
      // getType answers X.509, while getEncoded returns only the public key's own encoding.
      super("X.509");
      this.key = key;
    }

    @Override
    public byte[] getEncoded() {
      return key.getEncoded();
    }

    @Override
    public void verify(PublicKey key) {}

    @Override
    public void verify(PublicKey key, String sigProvider) {}

    @Override
    public String toString() {
      return "certificate of " + key;
    }

    @Override
    public PublicKey getPublicKey() {
      return key;
    }
  }

  /** The key store over the generated keys. */
  public static final class Store extends KeyStoreSpi {
    @Override
    public Key engineGetKey(String alias, char[] password) {
      // The password is not looked at; an unknown alias gives null.
      return KEYS.get(alias);
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      Certificate certificate = CERTIFICATES.get(alias);
      // A one-element chain, or null for aliases without a certificate, such as AES keys and
      // imported secret keys.
      return certificate == null ? null : new Certificate[] {certificate};
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      return CERTIFICATES.get(alias);
    }

    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection)
        throws java.security.KeyStoreException, java.security.NoSuchAlgorithmException,
            java.security.UnrecoverableEntryException {
      Key key = KEYS.get(alias);
      // Only private keys are answered here, with their chain; every other case, secret keys
      // included, goes to the KeyStoreSpi default.
      if (key instanceof PrivateKey) {
        return new KeyStore.PrivateKeyEntry((PrivateKey) key, engineGetCertificateChain(alias));
      }
      return super.engineGetEntry(alias, protection);
    }

    @Override
    public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection)
        throws java.security.KeyStoreException {
      // a secret key imported with its key protection (the key store's own parameter), as a device's store takes it
      if (entry instanceof KeyStore.SecretKeyEntry) {
        // The protection parameter is not looked at; the key is stored as is and replaces any key
        // under that alias.
        KEYS.put(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey());
        return;
      }
      super.engineSetEntry(alias, entry, protection);
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      // Password and chain are dropped. A private key stored this way has no certificate unless a
      // pair was generated under the same alias.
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
      // Both maps lose the alias, so a deleted RSA alias leaves no certificate behind.
      KEYS.remove(alias);
      CERTIFICATES.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      // Aliases come from KEYS alone, which covers every certificate alias too, since certificates
      // are only added together with a key.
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
      // Every alias is a key entry, to match engineIsCertificateEntry, which always answers false.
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

    /**
     * Loading and storing do nothing, so KeyStore.load(null) just marks the store ready, and
     * contents live in the static maps until the next setup.
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) {}
  }
}
