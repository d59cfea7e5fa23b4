package com.altato;

/**
 * An object an ObjectPool hands out and takes back.
 */
interface PoolableObject {
}
