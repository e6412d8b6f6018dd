/*
 * Registers three module mappers in the constructor, so the merged mapper can answer layout and
 * binding lookups from any of them.
 */
package androidx.databinding;

/** The app's merged mapper: its modules' mappers and, through collectDependencies, theirs. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldeza.home.DataBinderMapperImpl());
    addMapper(new com.garrilix.answer.DataBinderMapperImpl());
    addMapper(new com.garrilix.ssllzs.DataBinderMapperImpl());
  }
}
