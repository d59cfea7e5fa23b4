package com.ixnotro.stubserver;

/**
 * One part's codes. Every class in com.ixnotro.stubserver.handlers that implements this (with a
 * public no-argument constructor) is found at start and registers its codes, named without the
 * "shijianke_" prefix: a part adds its own file there and touches no other.
 */
public interface HandlerSet {
    void register(Registry registry);
}
