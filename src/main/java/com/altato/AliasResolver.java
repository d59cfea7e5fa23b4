/*
 * Maps an account string to a resolved string through a single method.
 */
package com.altato;

public interface AliasResolver {
    String resolve(String account);
}
