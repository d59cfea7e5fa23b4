// Stand-in for the AMap search SDK (com.amap.api.services.route): the answer to a walk route search,
// which the app never asks for (only bus routes); here so its route listener compiles.
package com.amap.api.services.route;

public class WalkRouteResult {
}
