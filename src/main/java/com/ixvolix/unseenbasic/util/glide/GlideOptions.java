package com.ixvolix.unseenbasic.util.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import b.d.a.m.j_2;
import b.d.a.m.p;
import b.d.a.m.r.k_2;
import b.d.a.m.t.c.l_2;
import b.d.a.q.a;
import b.d.a.q.h_2;

/**
 * Request options whose builder methods hand back {@link GlideOptions}.
 */
public final class GlideOptions extends h_2 implements Cloneable {
  /**
   * This is a public alias for a(other). GlideRequests uses it to copy other options into a
   * GlideOptions.
   */
  public GlideOptions applyOptions(a<?> other) {
    return (GlideOptions) super.a(other);
  }

  /**
   * Every override here casts the base result to GlideOptions. A base method handing back any
   * other class would throw ClassCastException.
   */
  @Override
  public a a(a<?> options) {
    return (GlideOptions) super.a(options);
  }

  @Override
  public a b() {
    return (GlideOptions) super.b();
  }

  @Override
  public a c_4() {
    return (GlideOptions) super.c_4();
  }

  @Override
  public GlideOptions clone() {
    // clone goes through c_4, so both return the same result; change them together.
    return (GlideOptions) super.c_4();
  }

  @Override
  public a d(Class resourceClass) {
    return (GlideOptions) super.d(resourceClass);
  }

  @Override
  public a e(k_2 diskCacheStrategy) {
    return (GlideOptions) super.e(diskCacheStrategy);
  }

  @Override
  public a f(l_2 strategy) {
    return (GlideOptions) super.f(strategy);
  }

  @Override
  public a g(Drawable placeholderDrawable) {
    return (GlideOptions) super.g(placeholderDrawable);
  }

  @Override
  public a h(DecodeFormat format) {
    return (GlideOptions) super.h(format);
  }

  @Override
  public a j() {
    super.j();
    return this;
  }

  @Override
  public a k() {
    return (GlideOptions) super.k();
  }

  @Override
  public a l() {
    return (GlideOptions) super.l();
  }

  @Override
  public a m() {
    return (GlideOptions) super.m();
  }

  @Override
  public a o(int width, int height) {
    return (GlideOptions) super.o(width, height);
  }

  @Override
  public a p(int size) {
    return (GlideOptions) super.p(size);
  }

  @Override
  public a q(Priority priority) {
    return (GlideOptions) super.q(priority);
  }

  @Override
  public a s(com.bumptech.glide.load.Option option, Object value) {
    return (GlideOptions) super.s(option, value);
  }

  @Override
  public a t(j_2 key) {
    return (GlideOptions) super.t(key);
  }

  @Override
  public a u(boolean flag) {
    return (GlideOptions) super.u(flag);
  }

  @Override
  public a v(p transformation) {
    // This goes through w with true rather than super.v, as GlideRequest.v does; keep the two in
    // step.
    return (GlideOptions) w(transformation, true);
  }

  @Override
  public a z(boolean flag) {
    return (GlideOptions) super.z(flag);
  }
}
