/*
 * One class implements seven of Tink's registration callback interfaces. The int kind, fixed at
 * construction, chooses which branch each method takes. An instance is therefore meaningful only
 * for the method whose case list contains its kind; any other kind falls to that method's default
 * branch. The kind numbers group by algorithm: 0 for AES-EAX key parsing, 1-8 for AES-GCM-HKDF
 * streaming, 9-16 for AES-GCM, 17-22 for AES-GCM-SIV, and 27 or the defaults for AES-SIV.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmSiv;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.internal.AesSivProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

// 定义一个名为 AesFamilyDispatcher 的 final 类，实现多个接口以处理不同类型的加密任务
public final class AesFamilyDispatcher
    implements
        KeyParser.KeyParsingFunction,
        TinkBugException.ThrowingSupplier,
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction,
        AesGcmSiv.ThrowingSupplier,
        PrimitiveConstructor.PrimitiveConstructionFunction { // kind 标记当前处理的是哪种加密类型

  // kind 作为内部状态，决定了该分发器的行为模式
  public final int kind;

  // 构造函数
  public AesFamilyDispatcher(int kind) {
    // The value stays the same for the object's lifetime, so a given instance always takes the
    // same branch in every method.
    this.kind = kind;
  }

  // 从 PrimitiveConstructor.PrimitiveConstructionFunction 接口继承的方法
  // 用于根据传入的密钥构造一个具体的加密原语实例
  @Override
  public Object constructPrimitive(Key key) throws InvalidAlgorithmParameterException {
    // Ignores kind: every instance builds its primitive from an AesSivKey through
    // AesSivKeyManager.a. Passing any other Key subtype fails the cast with ClassCastException
    // before the manager is reached.
    return AesSivKeyManager.a((AesSivKey) key);
  }

  // 从 TinkBugException.ThrowingSupplier 接口继承的方法
  // 根据 kind 的不同返回不同的结果
  @Override
  public Object get() throws GeneralSecurityException {
    // Kinds 1-4 resolve through AesGcmHkdfStreamingKeyManager, 9-12 through AesGcmKeyManager, 17
    // through the subtle AesGcmSiv class, 18-21 through AesGcmSivKeyManager and 27 through
    // AesSivKeyManager. Any other kind, including the ones the serialization methods use, lands on
    // AesSivKeyManager.b().
    switch (this.kind) {
      case 1:
        return AesGcmHkdfStreamingKeyManager.b();
      case 2:
        return AesGcmHkdfStreamingKeyManager.d();
      case 3:
        return AesGcmHkdfStreamingKeyManager.c();
      case 4:
        return AesGcmHkdfStreamingKeyManager.e();
      case 9:
        return AesGcmKeyManager.a();
      case 10:
        return AesGcmKeyManager.e();
      case 11:
        return AesGcmKeyManager.d();
      case 12:
        return AesGcmKeyManager.b();
      case 17:
        return com.google.crypto.tink.aead.subtle.AesGcmSiv.a();
      case 18:
        return AesGcmSivKeyManager.e();
      case 19:
        return AesGcmSivKeyManager.b();
      case 20:
        return AesGcmSivKeyManager.d();
      case 21:
        return AesGcmSivKeyManager.c();
      case 27:
        return AesSivKeyManager.c();
      default:
        return AesSivKeyManager.b();
    }
  }

  // 从 KeyParsingFunction 接口继承的方法
  // 用于从序列化数据中解析出密钥
  @Override
  public Key parseKey(Serialization proto, SecretKeyAccess access) throws GeneralSecurityException {
    // Kind 0 parses AES-EAX keys, 8 AES-GCM-HKDF streaming keys and 16 AES-GCM keys; every other
    // value is parsed as AES-GCM-SIV. The Serialization is cast to ProtoKeySerialization first, so
    // any other subtype throws ClassCastException before parsing starts.
    switch (this.kind) {
      case 0:
        return AesEaxProtoSerialization.c((ProtoKeySerialization) proto, access);
      case 8:
        return AesGcmHkdfStreamingProtoSerialization.a((ProtoKeySerialization) proto, access);
      case 16:
        return AesGcmProtoSerialization.d((ProtoKeySerialization) proto, access);
      default:
        return AesGcmSivProtoSerialization.b((ProtoKeySerialization) proto, access);
    }
  }

  // 从 ParametersParsingFunction 接口继承的方法
  // 用于从序列化数据中解析出加密算法的参数
  @Override
  public Parameters parseParameters(Serialization proto) {
    // Kind 6 yields streaming parameters and 14 yields AES-GCM parameters. Any other kind is read
    // as AES-GCM-SIV parameters, so a wrongly kinded instance quietly misreads rather than failing
    // on kind.
    switch (this.kind) {
      case 6:
        return AesGcmHkdfStreamingProtoSerialization.c((ProtoParametersSerialization) proto);
      case 14:
        return AesGcmProtoSerialization.b((ProtoParametersSerialization) proto);
      default:
        return AesGcmSivProtoSerialization.a((ProtoParametersSerialization) proto);
    }
  }

  // 从 KeySerializationFunction 接口继承的方法
  // 用于将 Key 对象序列化为可存储或传输的格式
  @Override
  public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
    // Each branch casts the key to the class its kind expects: 7 streaming, 15 AES-GCM, otherwise
    // AES-GCM-SIV. A mismatched key type throws ClassCastException rather than
    // GeneralSecurityException.
    switch (this.kind) {
      case 7:
        return AesGcmHkdfStreamingProtoSerialization.b((AesGcmHkdfStreamingKey) key, access);
      case 15:
        return AesGcmProtoSerialization.c((AesGcmKey) key, access);
      default:
        return AesGcmSivProtoSerialization.c((AesGcmSivKey) key, access);
    }
  }

  // 从 ParametersSerializationFunction 接口继承的方法
  // 用于将 Parameters 对象序列化
  @Override
  public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
    // Unlike the other serializers, this fallback is AES-SIV rather than AES-GCM-SIV; kind 22 is
    // the explicit AES-GCM-SIV case.
    switch (this.kind) {
      case 5:
        return AesGcmHkdfStreamingProtoSerialization.d((AesGcmHkdfStreamingParameters) parameters);
      case 13:
        return AesGcmProtoSerialization.a((AesGcmParameters) parameters);
      case 22:
        return AesGcmSivProtoSerialization.d((AesGcmSivParameters) parameters);
      default:
        return AesSivProtoSerialization.d((AesSivParameters) parameters);
    }
  }
}
