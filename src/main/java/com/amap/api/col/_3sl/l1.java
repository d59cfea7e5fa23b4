/*
 * Subclass of f1 built with 0 and the given ax; three overrides pass a value to e and to b.j, then
 * call b.s().h(), and h calls b.t().
 */
package com.amap.api.col._3sl;

public final class l1 extends f1 {

  public l1(ax axVar) {
    super(0, axVar);
  }

  @Override
  public final void b(int i) {
    e(b.m(i));
    ax owner = b;
    owner.j(owner.m(i));
    b.s().h();
  }

  @Override
  public final void h() {
    b.t();
  }

  @Override
  public final void i() {
    e(b.i);
    ax owner = b;
    owner.j(owner.i);
    b.s().h();
  }

  @Override
  public final void k() {
    e(b.j);
    ax owner = b;
    owner.j(owner.j);
    b.s().h();
  }
}
