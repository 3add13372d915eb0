/*
 * One step of an interceptor chain: turns the chain into a Response2.
 */
package unnamed;

public interface HttpInterceptor {
    Response2 intercept(InterceptorChain chain);
}
