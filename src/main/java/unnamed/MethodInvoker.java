/*
 * Fills three fields of the message held by a MessageBuilder from the result of a reflected method
 * call. Under the builder's lock it first writes placeholder values "E", 0 and "D" and ORs 1, 32
 * and 1024 into the words read through id.o, id.p and id.q. It then invokes the method outside the
 * lock and, under the lock again, overwrites the same three fields from elements 0, 1 and 2 of the
 * returned array. Before each write it calls copyOnWrite and then reads builder.instance again
 * instead of reusing an earlier reference.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends ads_mobile_sdk.i43 {

    @Override
    public final void a(Method method, MessageBuilder builder) throws IllegalAccessException, InvocationTargetException {
        // The placeholders mean the three fields hold values even if the reflected call below
        // throws.
        synchronized (builder) {
            builder.copyOnWrite();
            ads_mobile_sdk.id configUpdateRequest = (ads_mobile_sdk.id) builder.instance;
            configUpdateRequest.getClass();
            ads_mobile_sdk.id.D(configUpdateRequest, ads_mobile_sdk.id.o(configUpdateRequest) | 1);
            ads_mobile_sdk.id.Z(configUpdateRequest, "E");
            builder.copyOnWrite();
            ads_mobile_sdk.id configUpdateRequest2 = (ads_mobile_sdk.id) builder.instance;
            ads_mobile_sdk.id.E(configUpdateRequest2, ads_mobile_sdk.id.p(configUpdateRequest2) | 32);
            ads_mobile_sdk.id.L(configUpdateRequest2, 0L);
            builder.copyOnWrite();
            ads_mobile_sdk.id configUpdateRequest3 = (ads_mobile_sdk.id) builder.instance;
            configUpdateRequest3.getClass();
            ads_mobile_sdk.id.F(configUpdateRequest3, ads_mobile_sdk.id.q(configUpdateRequest3) | 1024);
            ads_mobile_sdk.id.N(configUpdateRequest3, "D");
        }
        // The call runs outside both synchronized blocks, so the builder's lock is not held while
        // it executes. A null args array is accepted for a method with no parameters. A null
        // result makes checkNotNull throw and leaves the placeholders in place.
        Object[] result = Preconditions.checkNotNull((Object[]) method.invoke("", null));
        synchronized (builder) {
            // Expects a String, a Long and a String in elements 0 to 2. A wrong type throws
            // ClassCastException, and an array that is too short throws after the earlier fields
            // were already overwritten.
            String str = (String) result[0];
            builder.copyOnWrite();
            ads_mobile_sdk.id configUpdateRequest = (ads_mobile_sdk.id) builder.instance;
            // str.getClass() works as a null check: a null element throws NullPointerException
            // before its field is written. The same holds for str2 below.
            str.getClass();
            ads_mobile_sdk.id.D(configUpdateRequest, ads_mobile_sdk.id.o(configUpdateRequest) | 1);
            ads_mobile_sdk.id.Z(configUpdateRequest, str);
            // Unboxing a null Long here also throws NullPointerException, after field 0 is already
            // written.
            long longValue = (long) ((Long) result[1]);
            builder.copyOnWrite();
            ads_mobile_sdk.id configUpdateRequest2 = (ads_mobile_sdk.id) builder.instance;
            ads_mobile_sdk.id.E(configUpdateRequest2, ads_mobile_sdk.id.p(configUpdateRequest2) | 32);
            ads_mobile_sdk.id.L(configUpdateRequest2, longValue);
            String str2 = (String) result[2];
            builder.copyOnWrite();
            ads_mobile_sdk.id configUpdateRequest3 = (ads_mobile_sdk.id) builder.instance;
            str2.getClass();
            ads_mobile_sdk.id.F(configUpdateRequest3, ads_mobile_sdk.id.q(configUpdateRequest3) | 1024);
            ads_mobile_sdk.id.N(configUpdateRequest3, str2);
        }
    }

    public MethodInvoker(String str, String str2, MessageBuilder messageBuilder, ReflectionSource reflectionSource, ads_mobile_sdk.qc3 qc3Var) {
        super(str, str2, messageBuilder, reflectionSource, qc3Var);
    }
}
