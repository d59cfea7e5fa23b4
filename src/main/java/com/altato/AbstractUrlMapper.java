/*
 * Base Mapper that reports null options and leaves URL mapping to subclasses.
 */
package com.altato;

public abstract class AbstractUrlMapper implements Mapper {
    @Override
    public MapperOptions getOptions() {
        return null;
    }

    public abstract String mapUrl(String url);
}
