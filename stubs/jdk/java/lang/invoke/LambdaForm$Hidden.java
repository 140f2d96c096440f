// Compile-only stand-in for the JDK-internal LambdaForm.Hidden annotation that the decompiled
// lambda classes carry; reached only through --patch-module, never loaded at run time.
package java.lang.invoke;

public @interface LambdaForm$Hidden {
}
