/*
 * Routes each persistence operation for a fixed group of seven model classes to the matching
 * generated proxy class. Each dispatch method works out the model class of its argument, compares
 * it with each known class by exact equality, and forwards to that proxy's static method. When no
 * class matches, it throws the exception built by missingClassException. The only state is the
 * unmodifiable MODEL_CLASSES set, and the cache maps given to the copy and insert methods are
 * passed through unchanged.
 */
package io.realm;

import com.torvevan.photo.realm.Photo;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.Privacy;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.UserTags;

import io.realm.annotations.RealmModule;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmModel;

@RealmModule
class RealmUserModuleMediator extends RealmProxyMediator {

    /**
     * The seven model classes this mediator accepts, wrapped by Collections.unmodifiableSet so
     * that an add or remove through getModelClasses throws UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet keeps no iteration order, so code walking getModelClasses must not rely on the
        // order of the adds below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(Privacy.class);
        modelClasses.add(CurrentUser.class);
        modelClasses.add(SocialProfile.class);
        modelClasses.add(Count.class);
        modelClasses.add(Tag.class);
        modelClasses.add(UserTags.class);
        modelClasses.add(Photo.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Two of the seven proxies expose table creation as initTable rather than createTable, so the
     * branch for a newly added model must call whichever name its own proxy defines.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        checkClass(clazz);

        // Matching uses equals on Class objects, not isAssignableFrom, so only the exact model
        // class is accepted; passing PrivacyRealmProxy.class here would not equal Privacy.class
        // and would end in missingClassException.
        if (clazz.equals(Privacy.class)) {
            return PrivacyRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(CurrentUser.class)) {
            return CurrentUserRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(SocialProfile.class)) {
            return SocialProfileRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Count.class)) {
            return CountRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(Tag.class)) {
            return TagRealmProxy.createTable(sharedRealm);
        } else if (clazz.equals(UserTags.class)) {
            return UserTagsRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.createTable(sharedRealm);
        } else {
            // missingClassException only builds the exception; this throw ends the method and lets
            // every path either return or throw.
            throw missingClassException(clazz);
        }
    }

    /**
     * As in createTable, the proxies differ in method name here (createSchema or
     * createRealmObjectSchema), so each branch must call the name its proxy defines.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        checkClass(clazz);

        if (clazz.equals(Privacy.class)) {
            return PrivacyRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(CurrentUser.class)) {
            return CurrentUserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(SocialProfile.class)) {
            return SocialProfileRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Count.class)) {
            return CountRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Tag.class)) {
            return TagRealmProxy.createSchema(realmSchema);
        } else if (clazz.equals(UserTags.class)) {
            return UserTagsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.createSchema(realmSchema);
        } else {
            throw missingClassException(clazz);
        }
    }

    /**
     * Returns the proxy's ColumnInfo for the stored table; strict is passed through untouched, so
     * its effect is decided by the proxy.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean strict) {
        checkClass(clazz);

        if (clazz.equals(Privacy.class)) {
            return PrivacyRealmProxy.validateTable(sharedRealm, strict);
        } else if (clazz.equals(CurrentUser.class)) {
            return CurrentUserRealmProxy.validateTable(sharedRealm, strict);
        } else if (clazz.equals(SocialProfile.class)) {
            return SocialProfileRealmProxy.validateTable(sharedRealm, strict);
        } else if (clazz.equals(Count.class)) {
            return CountRealmProxy.validateTable(sharedRealm, strict);
        } else if (clazz.equals(Tag.class)) {
            return TagRealmProxy.validateTable(sharedRealm, strict);
        } else if (clazz.equals(UserTags.class)) {
            return UserTagsRealmProxy.validateTable(sharedRealm, strict);
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.validateTable(sharedRealm, strict);
        } else {
            throw missingClassException(clazz);
        }
    }

    /**
     * No name is computed here, so renaming a table means changing the proxy, not this chain.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Privacy.class)) {
            return PrivacyRealmProxy.getTableName();
        } else if (clazz.equals(CurrentUser.class)) {
            return CurrentUserRealmProxy.getTableName();
        } else if (clazz.equals(SocialProfile.class)) {
            return SocialProfileRealmProxy.getTableName();
        } else if (clazz.equals(Count.class)) {
            return CountRealmProxy.getTableName();
        } else if (clazz.equals(Tag.class)) {
            return TagRealmProxy.getTableName();
        } else if (clazz.equals(UserTags.class)) {
            return UserTagsRealmProxy.getTableName();
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.getTableName();
        } else {
            throw missingClassException(clazz);
        }
    }

    /**
     * baseRealm arrives as Object and is cast to BaseRealm inside the try, so a value of any other
     * type fails with ClassCastException and the context is still cleared.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructors take no arguments, so the realm, row, column info, default-value
        // flag and excluded fields can reach them only through this context object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs, so even a rejected class leaves a
            // filled context that the finally block has to clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(Privacy.class)) {
                return clazz.cast(new PrivacyRealmProxy());
            } else if (clazz.equals(CurrentUser.class)) {
                return clazz.cast(new CurrentUserRealmProxy());
            } else if (clazz.equals(SocialProfile.class)) {
                return clazz.cast(new SocialProfileRealmProxy());
            } else if (clazz.equals(Count.class)) {
                return clazz.cast(new CountRealmProxy());
            } else if (clazz.equals(Tag.class)) {
                return clazz.cast(new TagRealmProxy());
            } else if (clazz.equals(UserTags.class)) {
                return clazz.cast(new UserTagsRealmProxy());
            } else if (clazz.equals(Photo.class)) {
                return clazz.cast(new PhotoRealmProxy());
            } else {
                throw missingClassException(clazz);
            }
        } finally {
            // Because this runs in finally, the context is emptied whether the object was built or
            // an exception was thrown, so a later construction cannot pick up this call's row or
            // realm.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set itself, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public boolean hasDefaultModule() {
        return true;
    }

    /**
     * When update is true the proxy may update an existing object instead of copying; cache is
     * handed to the proxy unchanged, so one copy operation over a graph of objects uses a single
     * map.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Each proxy class is a subclass of its model class (newInstance casts a new
        // PrivacyRealmProxy to Privacy), so getSuperclass of a managed proxy yields the model
        // class. For example, a PrivacyRealmProxy and a plain new Privacy() both resolve to
        // Privacy. An instance of a user subclass of Privacy resolves to that subclass and reaches
        // missingClassException.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(Privacy.class)) {
            return (E) clazz.cast(PrivacyRealmProxy.copyOrUpdate(realm, (Privacy) obj, update, cache));
        } else if (clazz.equals(CurrentUser.class)) {
            return (E) clazz.cast(CurrentUserRealmProxy.copyOrUpdate(realm, (CurrentUser) obj, update, cache));
        } else if (clazz.equals(SocialProfile.class)) {
            return (E) clazz.cast(SocialProfileRealmProxy.copyOrUpdate(realm, (SocialProfile) obj, update, cache));
        } else if (clazz.equals(Count.class)) {
            return (E) clazz.cast(CountRealmProxy.copyOrUpdate(realm, (Count) obj, update, cache));
        } else if (clazz.equals(Tag.class)) {
            return (E) clazz.cast(TagRealmProxy.copyOrUpdate(realm, (Tag) obj, update, cache));
        } else if (clazz.equals(UserTags.class)) {
            return (E) clazz.cast(UserTagsRealmProxy.copyOrUpdate(realm, (UserTags) obj, update, cache));
        } else if (clazz.equals(Photo.class)) {
            return (E) clazz.cast(PhotoRealmProxy.copyOrUpdate(realm, (Photo) obj, update, cache));
        } else {
            throw missingClassException(clazz);
        }
    }

    /**
     * Resolves the class the same way as copyOrUpdate and returns nothing; the Long-valued cache
     * goes to the proxy unchanged.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(Privacy.class)) {
            PrivacyRealmProxy.insert(realm, (Privacy) object, cache);
        } else if (clazz.equals(CurrentUser.class)) {
            CurrentUserRealmProxy.insert(realm, (CurrentUser) object, cache);
        } else if (clazz.equals(SocialProfile.class)) {
            SocialProfileRealmProxy.insert(realm, (SocialProfile) object, cache);
        } else if (clazz.equals(Count.class)) {
            CountRealmProxy.insert(realm, (Count) object, cache);
        } else if (clazz.equals(Tag.class)) {
            TagRealmProxy.insert(realm, (Tag) object, cache);
        } else if (clazz.equals(UserTags.class)) {
            UserTagsRealmProxy.insert(realm, (UserTags) object, cache);
        } else if (clazz.equals(Photo.class)) {
            PhotoRealmProxy.insert(realm, (Photo) object, cache);
        } else {
            throw missingClassException(clazz);
        }
    }

    /**
     * Routing is the same as in insert above; whether the write inserts or also updates is chosen
     * by which of the two methods the caller uses, not by a flag.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(Privacy.class)) {
            PrivacyRealmProxy.insertOrUpdate(realm, (Privacy) obj, cache);
        } else if (clazz.equals(CurrentUser.class)) {
            CurrentUserRealmProxy.insertOrUpdate(realm, (CurrentUser) obj, cache);
        } else if (clazz.equals(SocialProfile.class)) {
            SocialProfileRealmProxy.insertOrUpdate(realm, (SocialProfile) obj, cache);
        } else if (clazz.equals(Count.class)) {
            CountRealmProxy.insertOrUpdate(realm, (Count) obj, cache);
        } else if (clazz.equals(Tag.class)) {
            TagRealmProxy.insertOrUpdate(realm, (Tag) obj, cache);
        } else if (clazz.equals(UserTags.class)) {
            UserTagsRealmProxy.insertOrUpdate(realm, (UserTags) obj, cache);
        } else if (clazz.equals(Photo.class)) {
            PhotoRealmProxy.insertOrUpdate(realm, (Photo) obj, cache);
        } else {
            throw missingClassException(clazz);
        }
    }

    /**
     * Routes every element by the class of the first one. A null collection fails at
     * objects.iterator(), and an empty one returns without touching the realm.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, presized to the element count, is shared by the single-object call and the
        // bulk call below.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

            // The first element is written with each proxy's insertOrUpdate, the same call that
            // the insertOrUpdate method above makes.
            if (clazz.equals(Privacy.class)) {
                PrivacyRealmProxy.insertOrUpdate(realm, (Privacy) object, cache);
            } else if (clazz.equals(CurrentUser.class)) {
                CurrentUserRealmProxy.insertOrUpdate(realm, (CurrentUser) object, cache);
            } else if (clazz.equals(SocialProfile.class)) {
                SocialProfileRealmProxy.insertOrUpdate(realm, (SocialProfile) object, cache);
            } else if (clazz.equals(Count.class)) {
                CountRealmProxy.insertOrUpdate(realm, (Count) object, cache);
            } else if (clazz.equals(Tag.class)) {
                TagRealmProxy.insertOrUpdate(realm, (Tag) object, cache);
            } else if (clazz.equals(UserTags.class)) {
                UserTagsRealmProxy.insertOrUpdate(realm, (UserTags) object, cache);
            } else if (clazz.equals(Photo.class)) {
                PhotoRealmProxy.insertOrUpdate(realm, (Photo) object, cache);
            } else {
                throw missingClassException(clazz);
            }
            // The iterator has already moved past the first element, so the bulk call gets only
            // the rest and the first is not written twice. For example, with three Tag objects,
            // one goes to TagRealmProxy.insertOrUpdate and two to TagRealmProxy.insertAll; other
            // proxies name this insertList.
            if (iterator.hasNext()) {
                if (clazz.equals(Privacy.class)) {
                    PrivacyRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(CurrentUser.class)) {
                    CurrentUserRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(SocialProfile.class)) {
                    SocialProfileRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(Count.class)) {
                    CountRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(Tag.class)) {
                    TagRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(UserTags.class)) {
                    UserTagsRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(Photo.class)) {
                    PhotoRealmProxy.insertList(realm, iterator, cache);
                } else {
                    throw missingClassException(clazz);
                }
            }
        }
    }

    /**
     * Each proxy call receives 0 as the starting depth and maxDepth as the limit, and the cache is
     * passed through so that all copies made within one call share it.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the methods above, this always takes getSuperclass and never checks for
        // RealmObjectProxy, so the argument is expected to be a managed proxy. A plain new Photo()
        // would resolve to Photo's own superclass and end in missingClassException unless that
        // superclass is one of the seven models.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Privacy.class)) {
            return (E) clazz.cast(PrivacyRealmProxy.createDetachedCopy((Privacy) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CurrentUser.class)) {
            return (E) clazz.cast(CurrentUserRealmProxy.createDetachedCopy((CurrentUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SocialProfile.class)) {
            return (E) clazz.cast(SocialProfileRealmProxy.createDetachedCopy((SocialProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Count.class)) {
            return (E) clazz.cast(CountRealmProxy.createDetachedCopy((Count) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tag.class)) {
            return (E) clazz.cast(TagRealmProxy.createDetachedCopy((Tag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserTags.class)) {
            return (E) clazz.cast(UserTagsRealmProxy.createDetachedCopy((UserTags) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Photo.class)) {
            return (E) clazz.cast(PhotoRealmProxy.createDetachedCopy((Photo) realmObject, 0, maxDepth, cache));
        } else {
            throw missingClassException(clazz);
        }
    }
}
