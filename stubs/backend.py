#!/usr/bin/env python3
"""Stand-in for the restaurant's backend (the methods in api/ApiList that the models post) and for
the Google Directions service RoutesModel asks (its absolute URL arrives through the JVM's http
proxy setting). Usage: python3 stubs/backend.py PORT [DATA] (0 = a free port); prints "PORT <n>".
Answers {"result": ..., "message": ...}; failures are a 4xx with {"message": ...}.
"""
import datetime as dt, json, math, os, re, signal, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

D = json.load(open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json')))
R, FMT, LOCK = D['restaurant'], '%Y-%m-%d %H:%M:%S', threading.Lock()
LOCS = {l['locationId']: l for l in D['locations']}
CATS = {c['catId']: c for c in D['categories']}
ITEMS = {m['menuitemId']: m for m in D['menu']}
CUST = {c['customerId']: dict(c, isNewCustomer=False, sends=0) for c in D['customers']}
ORDERS = {o['orderId']: o for o in D['orders']}
TESTI, NOTES, RESV = D['testimonials'], D['notifications'], []
ADDR, FAVS, DEVICES, SHARES, READ = {}, {}, {}, {}, set()
WEEK = ['Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday', 'Sunday']


class Fail(Exception):
    def __init__(self, code, msg):
        self.code, self.msg = code, msg


def num(v):
    try:
        return int(float(v))
    except (TypeError, ValueError):
        return 0


def need(q, *keys):
    for k in keys:
        if str(q.get(k, '')).strip() == '':
            raise Fail(400, k + ' is required')


def get(table, key, what):  # a record by id, or 404
    if num(key) not in table:
        raise Fail(404, what + ' not found')
    return table[num(key)]


def cust(q, key='customerId'):
    return get(CUST, q.get(key), 'Customer')


def now():
    return dt.datetime.now().strftime(FMT)


def km(a, b):  # haversine
    la1, lo1, la2, lo2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    return 12742 * math.asin(math.sqrt(math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2))


def pos(l):
    return l['latitude'], l['longitude']


def code(c):  # the activation code "sent" to the customer; a resend changes it
    return '%04d' % ((c['customerId'] * 7919 + c['sends'] * 104729) % 10000)


def visible(cid):
    return [n for n in NOTES if n['customerId'] in (0, cid)]


def unread(cid):
    return sum((n['id'], cid) not in READ for n in visible(cid))


def cview(c):
    return dict({k: v for k, v in c.items() if k not in ('password', 'sends')},
                registerBy=c['SocialMediaFlag'], isRegisterRequired=False, badgCount=unread(c['customerId']))


def device(q, cid):  # one token per device
    if q.get('deviceToken'):
        DEVICES[q.get('deviceName'), q.get('deviceModel')] = {'deviceToken': q['deviceToken'], 'customerId': cid}


def geocode(zipcode):
    p = D['postcodes'].get(str(zipcode).upper().split(' ')[0])
    if not p:
        raise Fail(400, 'Unknown zip code ' + str(zipcode))
    return p


def prices(m, lid):  # the price options of a location (all of them for location 0)
    return [{'menuitemid': m['menuitemId'], 'locationId': l, 'typeid': t, 'sizepid': t, 'type': n, 'labelText': n, 'price': p,
             'sortorder': i, 'OptionList': []} for i, (l, t, n, p) in enumerate(m['prices']) if not lid or l == lid]


def mview(m, lid, cid):
    img = 'images/item-%d.png' % m['menuitemId']
    return dict({k: v for k, v in m.items() if k not in ('prices', 'status')}, imgurl=img, thumbimgurl=img,
                PriceList=prices(m, lid), totallikes=str(len(SHARES.get(m['menuitemId'], ()))),
                parentCategoryName=CATS[m['catId']]['catName'], isFavoriteMenu=m['menuitemId'] in FAVS.get(cid, {}),
                MenuStausList=[{'menuitemId': m['menuitemId'], 'title': t, 'isactive': True} for t in m['status']])


def ctree(parent, lid):  # categories that have items (priced at the location) below them
    out = []
    for c in D['categories']:
        if c['parenId'] == parent:
            subs, n = ctree(c['catId'], lid), sum(m['catId'] == c['catId'] and bool(prices(m, lid)) for m in D['menu'])
            if subs or n:
                out.append(dict(c, subCategory=subs, hasitems=int(n > 0), thumbimgurl='images/cat-%d.png' % c['catId']))
    return out


def charge(l, p, amount):  # (distance km, delivery charge) from the bands for miles and order amount
    d, rule = km(pos(l), p), D['delivery']
    band = [b['charges'] for b in rule['bands'] if b['frommiles'] <= d / 1.609344 < b['tomiles'] and b['fromamount'] <= amount < b['toamount']]
    if d > rule['maxkm'] or not band:
        raise Fail(409, '%s delivers up to %g km; this address is %.1f km away' % (l['locationName'], rule['maxkm'], d))
    return round(d, 2), band[0]


def stage(o):  # (status, minutes on the road, minutes the drive takes) from the time since ordering
    mins = (dt.datetime.now() - dt.datetime.strptime(o['orderdate'], FMT)).total_seconds() / 60
    a, last = ADDR.get(o['addressId']), D['orderStages'][-1][0]
    drive = km(pos(LOCS[o['locationId']]), pos(a)) / D['speedKmh'] * 60 if a else 0
    st = [s[1] for s in D['orderStages'] if s[0] <= mins] + ['Delivered'] * (mins >= last + drive)
    return st[-1], mins - last, drive


def slots(wd):  # booking times every slotMinutes, up to an hour before closing
    h = D['hours'][wd]
    t = [int(x[:2]) * 60 + int(x[3:]) for x in h or ()]
    return ['%02d:%02d' % divmod(m, 60) for m in range(t[0], t[1] - 59, D['reservations']['slotMinutes'])] if h else []


# ---- one handler per method: request dict in, result or (result, message) out ----

def login(q):
    need(q, 'username', 'password')
    c = next((c for c in CUST.values() if q['username'] in (c['phone'], c['emailId'])), None)
    if not c:
        raise Fail(404, 'No account found for ' + q['username'])
    if c['password'] != q['password']:
        raise Fail(401, 'Incorrect password')
    device(q, c['customerId'])
    return cview(c), 'Welcome back, ' + c['firstname']


def register(q):
    if any(x['phone'] == q.get('phone') and x['customerId'] != num(q.get('customerId')) for x in CUST.values()):
        raise Fail(409, 'Phone number %s is already registered' % q['phone'])
    if num(q.get('customerId')):  # update
        c, msg = cust(q), 'Your profile has been updated'
        for k, f in (('firstName', 'firstname'), ('emailId', 'emailId'), ('phone', 'phone'), ('pass', 'password'), ('loyaltynumber', 'loyaltynumber')):
            c[f] = q.get(k) or c[f]
        c['isNewCustomer'] = False
    else:
        flag = num(q.get('SocialMediaFlag'))
        need(q, 'firstName', 'phone', *(() if flag else ('pass',)))
        cid = max(CUST) + 1
        c = CUST[cid] = {'customerId': cid, 'firstname': q['firstName'], 'phone': q['phone'], 'mobile': q['phone'], 'password': q.get('pass', ''),
                         'emailId': q.get('emailId', ''), 'isVerified': bool(flag), 'totalRewardPoints': 0, 'loyaltynumber': q.get('loyaltynumber', ''),
                         'SocialMediaFlag': flag, 'SocialMediaId': q.get('SocialMediaId', '0'), 'isNewCustomer': True, 'sends': 0}
        msg = 'Registered' + ('' if flag else '. Enter the activation code sent to ' + c['phone'])
    device(q, c['customerId'])
    return {'Customer': cview(c), 'isRegisterRequired': False, 'SocialMediaFlag': c['SocialMediaFlag']}, msg


def activate(q):
    c = cust(q)
    need(q, 'activationcode')
    if not c['isVerified'] and q['activationcode'].strip() != code(c):
        raise Fail(400, 'Invalid activation code')
    c['isVerified'] = True
    return {'customerId': c['customerId'], 'isVerified': True}, 'Your account is active'


def resend(q):
    c = cust(q)
    if c['isVerified']:
        raise Fail(409, 'Your account is already active')
    c['sends'] += 1
    return {'customerId': c['customerId']}, 'A new activation code has been sent to ' + c['phone']


def forgot(q):
    need(q, 'username')
    c = next((c for c in CUST.values() if q['username'] in (c['phone'], c['emailId'])), None)
    if not c:
        raise Fail(404, 'No account found for ' + q['username'])
    to = c['emailId'] or c['phone']
    return {'customerId': c['customerId']}, 'Your password has been sent to %s***%s' % (to[0], to[to.find('@'):] if '@' in to else to[-2:])


def logout(q):
    c = cust(q)
    for d in DEVICES.values():
        d['customerId'] = 0 if d['customerId'] == c['customerId'] else d['customerId']
    msg = 'Goodbye, %s. You have been logged out.' % c['firstname']
    return {'message': msg}, msg


def check_version(q):
    need(q, 'appVersion')
    V, cid = D['version'], num(q.get('customerId')) * (num(q.get('customerId')) in CUST)
    v, latest = [tuple(int(x) for x in re.findall(r'\d+', s)) for s in (q['appVersion'], V['latest'])]
    t = 0 if v >= latest else V['updateType'] if v >= tuple(int(x) for x in V['minimum'].split('.')) else V['forcedUpdateType']
    device(q, cid)
    # a version newer than the latest release has not been approved yet
    return {'isUpdateType': t, 'isAppApproved': V['isAppApproved'] if v <= latest else 0, 'url': V['url'],
            'updateMessage': V['updateMessage'] % V['latest'] if t else '', 'maintenanceMsg': V['maintenanceMsg'],
            'taxes': D['taxes'], 'badgCount': str(unread(cid))}


def update_token(q):
    need(q, 'deviceToken')
    cid = num(q.get('customerId')) and cust(q)['customerId']
    device(q, cid)
    return {'devices': sum(d['customerId'] == cid for d in DEVICES.values())}, 'Device token saved'


def offer_list(lid):
    return [{k: o[k] for k in ('offerId', 'offerName', 'offerDescription')} for o in D['offers'] if o['locationId'] == lid]


def offers(q):
    lid = get(LOCS, q.get('LocationId'), 'Location')['locationId']
    return {'OfferLists': offer_list(lid), 'MenuitemList': [{'offerId': o['offerId'], 'menuitemId': i, 'menuItemName': ITEMS[i]['menuItemName']}
                                                            for o in D['offers'] if o['locationId'] == lid for i in o['menuitemIds']]}


def menu(q):
    lid, cats = num(q.get('locationId')), {num(x) for x in str(q.get('categories', '')).split(',') if x.strip()}
    lid and get(LOCS, lid, 'Location')
    return [mview(m, lid, num(q.get('customerId'))) for m in sorted(D['menu'], key=lambda m: (m['catId'], m['rank']))
            if (not cats or m['catId'] in cats) and prices(m, lid)]


def add_address(q):
    a = q.get('DeliveryAddressInfo') or {}
    c = cust(a)
    need(a, 'address1', 'zipcode')
    lat, lng = geocode(a['zipcode'])
    aid = max(ADDR, default=0) + 1
    ADDR[aid] = dict({k: a.get(k, '') for k in ('address1', 'address2', 'landmark', 'city', 'zipcode')},
                     deliveryaddressId=aid, customerId=c['customerId'], latitude=lat, longitude=lng)
    return {'deliveryaddressId': aid, 'latitude': lat, 'longitude': lng}, 'Address saved'


def delete_address(q):
    get(ADDR, q.get('deliveryaddressId'), 'Address')
    del ADDR[num(q['deliveryaddressId'])]
    return {'message': 'Address deleted'}, 'Address deleted'


def charge_info(q):
    get(LOCS, q.get('locationId'), 'Location')
    return {'type': D['delivery']['type'], 'maxkm': D['delivery']['maxkm'], 'DeliveryCharges': D['delivery']['bands']}


def charge_calc(q):  # with geofencing the location nearest the address delivers
    c, a, amount = cust(q), get(ADDR, q.get('addressId'), 'Address'), float(q.get('totalAmount') or 0)
    l = min(D['locations'], key=lambda x: km(pos(x), pos(a))) if num(q.get('isGeoFancing')) == 1 else get(LOCS, q.get('locationId'), 'Location')
    d, fee = charge(l, pos(a), amount)
    return {'distance': d, 'deliveryCharges': fee, 'taxes': round(amount * D['taxes'] / 100, 2)}


def add_order(q):  # body: {"OrderInfo": {customerId, locationId[, deliveryaddressId, redeempoints]}, "OrderedItems": [{menuitemId, typeid, qty}]}
    info = q.get('OrderInfo') or q
    c, l = cust(info), get(LOCS, info.get('locationId'), 'Location')
    lines = []
    for it in q.get('OrderedItems') or []:
        m = get(ITEMS, it.get('menuitemId') or it.get('menuItemId'), 'Menu item')
        ps = [p for p in prices(m, l['locationId']) if 'typeid' not in it or p['typeid'] == num(it['typeid'])]
        if not ps or not m['instock'] or l['isOrderingDisable']:
            raise Fail(409, '%s is not available at %s' % (m['menuItemName'], l['locationName']))
        lines.append({'menuitemId': m['menuitemId'], 'typeid': ps[0]['typeid'], 'qty': max(1, num(it.get('qty', 1))), 'price': ps[0]['price']})
    if not lines:
        raise Fail(400, 'OrderedItems is required')
    sub, aid, redeem = sum(x['qty'] * x['price'] for x in lines), num(info.get('deliveryaddressId')), num(info.get('redeempoints'))
    fee = charge(l, pos(get(ADDR, aid, 'Address')), sub)[1] if aid else 0
    if redeem > c['totalRewardPoints']:
        raise Fail(409, 'You have only %d reward points' % c['totalRewardPoints'])
    disc, tax, oid = min(redeem / R['rewardValue'], sub * D['rewards']['maxPercent'] / 100), round(sub * D['taxes'] / 100, 2), max(ORDERS) + 1
    ORDERS[oid] = {'orderId': oid, 'customerId': c['customerId'], 'locationId': l['locationId'], 'addressId': aid, 'orderdate': now(), 'taxes': tax, 'items': lines}
    c['totalRewardPoints'] += sum(ITEMS[x['menuitemId']]['rewardpoints'] * x['qty'] for x in lines) - math.ceil(round(disc * R['rewardValue'], 6))
    NOTES.append({'id': len(NOTES) + 1, 'customerId': c['customerId'], 'orderId': oid, 'message': 'Your order HK%d has been received' % oid,
                  'NotificationType': 2, 'creationdate': now(), 'isactive': True})
    return {'orderId': str(oid), 'orderNo': 'HK%d' % oid, 'totalamount': '%.2f' % (sub + fee + tax - disc), 'orderdate': ORDERS[oid]['orderdate'],
            'cardCount': str(sum(x['qty'] for x in lines)), 'message': 'Thank you! Your order number is HK%d' % oid}


def reorder(q):  # the items of an order with today's prices at its location
    o, out = get(ORDERS, q.get('OrderId'), 'Order'), []
    for x in o['items']:
        m, ps = ITEMS[x['menuitemId']], prices(ITEMS[x['menuitemId']], o['locationId'])
        price = next((p['price'] for p in ps if p['typeid'] == x['typeid']), None)
        out.append({'orderitemId': m['menuitemId'], 'itemname': m['menuItemName'], 'catId': m['catId'], 'qty': x['qty'], 'locationId': o['locationId'],
                    'subtotal': round(x['price'] * x['qty'], 2), 'totalprice': round(x['price'] * x['qty'], 2), 'rewardpoints': m['rewardpoints'],
                    'PriceList': ps, 'isavailable': price is not None and m['instock'], 'isanychange': price != x['price']})
    return {'orderedItems': out, 'orderedOffers': [], 'taxes': o['taxes'], 'specialOffer': {}, 'deliveryAddress': ADDR.get(o['addressId'], {}),
            'orderStatusHistory': {'orderId': o['orderId'], 'status': stage(o)[0], 'creationdate': o['orderdate']}}


def track(q):  # the driver moves from the location to the address at speedKmh once the order is on the way
    o = get(ORDERS, q.get('orderId'), 'Order')
    a = pos(LOCS[o['locationId']])
    b, (st, driven, drive) = pos(ADDR.get(o['addressId'], LOCS[o['locationId']])), stage(o)
    f = min(1, max(0, driven / drive)) if drive else 0
    return {'locationLatitude': a[0], 'locationLongitude': a[1], 'customerLatitude': b[0], 'customerLongitude': b[1],
            'lastTrack': {'latitude': round(a[0] + f * (b[0] - a[0]), 6), 'longitude': round(a[1] + f * (b[1] - a[1]), 6), 'status': st, 'creationdate': now()}}


def favourites(q):
    c = cust(q)
    return [{'sortorder': i, 'customerid': c['customerId'], 'menuitemid': mid, 'creationdate': d, 'menuItemName': ITEMS[mid]['menuItemName'],
             'description': ITEMS[mid]['description']} for i, (mid, d) in enumerate(FAVS.get(c['customerId'], {}).items())]


def add_favourite(q):
    c, m = cust(q), get(ITEMS, q.get('menuItemId'), 'Menu item')
    f = FAVS.setdefault(c['customerId'], {})
    if m['menuitemId'] in f:
        raise Fail(409, m['menuItemName'] + ' is already in your favourites')
    f[m['menuitemId']] = now()
    return {'menuitemId': m['menuitemId'], 'count': len(f)}, m['menuItemName'] + ' added to your favourites'


def delete_favourite(q):
    c, m = cust(q), get(ITEMS, q.get('menuitemId'), 'Menu item')
    if FAVS.get(c['customerId'], {}).pop(m['menuitemId'], None) is None:
        raise Fail(404, m['menuItemName'] + ' is not in your favourites')
    msg = m['menuItemName'] + ' removed from your favourites'
    return {'message': msg}, msg


def add_testimonial(q):
    t = q.get('TestimonialInfo') or {}
    need(t, 'name', 'comment')
    num(t.get('customerId')) and cust(t)
    TESTI.append(dict({k: t.get(k, '') for k in ('name', 'phone', 'email', 'comment')}, reviewId=len(TESTI) + 1,
                      customerId=num(t.get('customerId')), locationId=num(t.get('locationId')), creationdate=now()))
    msg = 'Thank you, %s, for your review' % t['name']
    return {'message': msg, 'reviewId': len(TESTI)}, msg


def notifications(q):  # newest first, those older than lastId when it is set; a page is marked read
    cid = num(q.get('customerId')) and cust(q)['customerId']
    ns = [n for n in visible(cid)[::-1] if not num(q.get('lastId')) or n['id'] < num(q['lastId'])][:num(q.get('pagesize')) or None]
    out = {'badgecount': unread(cid), 'totalCount': len(visible(cid)), 'NotificatioList': [dict(n, isread=(n['id'], cid) in READ) for n in ns]}
    READ.update((n['id'], cid) for n in ns)
    return out


def special_offers(q):
    c, amount = cust(q), float(q.get('amount') or 0)
    pct = R['firstOrderDiscount'] * all(o['customerId'] != c['customerId'] for o in ORDERS.values())
    return {'isfirstOrder': int(pct > 0), 'firstOrder': {'discountType': 2 if pct else 0, 'discountPercentage': pct, 'discount': round(amount * pct / 100, 2)},
            'specialOfferDetail': [{k: s[k] for k in ('specialOfferId', 'title', 'description')} for s in D['specialOffers']
                                   if amount >= s['minAmount'] and s['locationId'] in (0, num(q.get('locationId')))]}


def reward_points(q):  # rewardValue points make 1.00, up to maxPercent of the amount
    c, amount, pts = cust(q), float(q.get('amount') or 0), num(q.get('rewardpoints'))
    if pts > c['totalRewardPoints'] or 0 < pts < D['rewards']['minRedeem']:
        raise Fail(409, 'You can redeem %d to %d points' % (D['rewards']['minRedeem'], c['totalRewardPoints']))
    disc = min(pts / R['rewardValue'], amount * D['rewards']['maxPercent'] / 100)
    return {'customerId': c['customerId'], 'totalrewardpoints': c['totalRewardPoints'], 'discount': round(disc, 2),
            'redeemrewardpoints': math.ceil(round(disc * R['rewardValue'], 6))}


def facebook(q):  # a customer's first share of an item earns sharePoints
    m, c = get(ITEMS, q.get('menuitemid'), 'Menu item'), num(q.get('customerid')) and cust(q, 'customerid')
    who = c['customerId'] if c else q.get('deviceid')
    need({'deviceid': who}, 'deviceid')
    s = SHARES.setdefault(m['menuitemId'], set())
    new = who not in s
    s.add(who)
    pts = D['rewards']['sharePoints'] * bool(new and c)
    if c:
        c['totalRewardPoints'] += pts
    return {'points': pts, 'likecount': len(s), 'status': 'Shared' if new else 'Already shared', 'totalrewardpoints': c['totalRewardPoints'] if c else 0}


def reserve_times(q):
    get(LOCS, q.get('locationId'), 'Location')
    wd = num(q.get('weekdays')) % 7
    return {'reserveTableDetails': [{'bookingtime': t, 'weekname': WEEK[wd], 'weekdays': wd, 'maxpersonlimit': D['reservations']['maxParty']} for t in slots(wd)]}


def reserve(q):  # bookingdate dd-mm-yyyy, bookingtime HH:MM, one of the day's slots with seats left
    need(q, 'name', 'phone', 'bookingdate', 'bookingtime', 'noofperson')
    l, n, t = get(LOCS, q.get('locationId'), 'Location'), num(q['noofperson']), q['bookingtime']
    num(q.get('customerId')) and cust(q)
    try:
        day = dt.datetime.strptime(q['bookingdate'], '%d-%m-%Y')
    except ValueError:
        raise Fail(400, 'bookingdate must be dd-mm-yyyy')
    if t not in slots(day.weekday()):
        raise Fail(409, 'We take no bookings at %s on %s' % (t, WEEK[day.weekday()]))
    left = min(D['reservations']['maxParty'], D['reservations']['seatsPerSlot'] - sum(
        r['noofperson'] for r in RESV if (r['locationId'], r['bookingdate'], r['bookingtime']) == (l['locationId'], q['bookingdate'], t)))
    if not 0 < n <= left:
        raise Fail(409, 'We can seat %d at most at %s on %s' % (left, t, q['bookingdate']))
    RESV.append(dict({k: q.get(k, '') for k in ('name', 'phone', 'email', 'comment', 'bookingdate', 'bookingtime')},
                     customerId=num(q.get('customerId')), locationId=l['locationId'], restaurantid=5, noofperson=n))
    msg = 'Table for %d booked at %s on %s at %s' % (n, l['locationName'], q['bookingdate'], t)
    return dict(RESV[-1], message=msg), msg


def dist(m):
    return {'text': '%d m' % m if m < 1000 else '%.1f km' % (m / 1000), 'value': m}


def dura(s):
    h, m = divmod(max(1, round(s / 60)), 60)
    return {'text': ' '.join(x for x in ('%d hour%s' % (h, 's' * (h > 1)) if h else '', '%d min%s' % (m, 's' * (m != 1)) if m or not h else '') if x), 'value': s}


def directions(q):  # a two-step route: north/south to the destination's latitude, then east/west
    try:
        o, d = [tuple(float(x) for x in q[k].split(',')) for k in ('origin', 'destination')]
        assert len(o) == len(d) == 2
    except (KeyError, ValueError, AssertionError):
        raise Fail(400, 'origin and destination must be "lat,lng"')
    steps, first = [], None
    for a, b, head in ((o, (d[0], o[1]), 'north' if d[0] > o[0] else 'south'), ((d[0], o[1]), d, 'east' if d[1] > o[1] else 'west')):
        m = round(km(a, b) * 1000)
        if m:
            turn = first and ('right' if (first == 'north') == (head == 'east') else 'left')
            steps.append({'html_instructions': 'Turn <b>%s</b> and head <b>%s</b>' % (turn, head) if turn else 'Head <b>%s</b>' % head,
                          'distance': dist(m), 'duration': dura(round(m * 3.6 / D['speedKmh'])), 'end_location': {'lat': b[0], 'lng': b[1]}})
            first = first or head
    leg = {'distance': dist(sum(s['distance']['value'] for s in steps)), 'duration': dura(sum(s['duration']['value'] for s in steps)), 'steps': steps,
           'start_location': {'lat': o[0], 'lng': o[1]}, 'end_location': {'lat': d[0], 'lng': d[1]}}
    return {'routes': [{'summary': 'Direct', 'legs': [leg]}], 'status': 'OK'}


METHODS = {
    'LoginVerification': login, 'addUpdateCustomer': register, 'CustomerKeyVerification': activate, 'ReSendVerficationCode': resend,
    'ForgottPassword': forgot, 'logout': logout, 'CheckAppVersion': check_version, 'UpdateDeviceToken': update_token,
    'getCustomerDetails': lambda q: {'customerDetails': {k: cust(q)[k] for k in ('customerId', 'firstname', 'emailId', 'phone', 'isVerified', 'totalRewardPoints', 'loyaltynumber')}},
    'getAppMessages': lambda q: [{'id': i + 1, 'keyValue': k, 'msgValue': v} for i, (k, v) in enumerate(D['appMessages'])],
    'getRestaurantAllInfo': lambda q: R, 'getRestaurantOffers': offers,
    'getLocationInfoV1': lambda q: [dict(l, **{'offerList': offer_list(l['locationId'])} if offer_list(l['locationId']) else {}) for l in D['locations']],
    'getMenuCategory_Version1': lambda q: ctree(0, num(q.get('locationId')) and get(LOCS, q['locationId'], 'Location')['locationId']),
    'getAllMenuItems_Version2': menu,
    'getMenuItemDetails_Version2': lambda q: mview(get(ITEMS, q.get('menuitemId'), 'Menu item'), num(q.get('locationId')), num(q.get('customerId'))),
    'getDeliveryAddress_Version1': lambda q: {'ukdatetime': now(), 'AddressLists': [
        {k: v for k, v in a.items() if k != 'customerId'} for a in ADDR.values() if a['customerId'] == cust(q)['customerId']]},
    'addDeliveryAddresss': add_address, 'deleteDeliveryAddress': delete_address,
    'getDeliveryChargesInfoV1': charge_info, 'calculateDeliveryChargesV1': charge_calc, 'addOrders': add_order,
    'getReOrdersInfo': reorder, 'GetLastlocationTrackingofOrder': track, 'getCurrentTime': lambda q: {'datetime': now()},
    'getMenuItemFavorite_Version1': favourites, 'addFavorite': add_favourite, 'DeleteFavorite': delete_favourite,
    'getGalleryOfRestaurant': lambda q: [dict(g, imageurl='images/gallery-%d.png' % g['galleryId']) for g in D['gallery']],
    'getTestimonialOfRestaurant': lambda q: [dict(t, restaurantId=5, creationdatenew=t['creationdate'][:10]) for t in TESTI[::-1]],
    'addTestimonial': add_testimonial, 'getNotification': notifications, 'checkSpecialOfferNewVersion': special_offers,
    'checkCustomerRewardPoints': reward_points, 'addFacebookShareOnItem': facebook,
    'getTableReservationTimeOfRestaurant_Version1': reserve_times, 'addTableReservation': reserve,
}


def png(name):  # 16x16 of one colour taken from the name
    rgb = bytes((zlib.crc32(name.encode()) >> s & 127) + 64 for s in (0, 8, 16))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 16, 16, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress((b'\0' + rgb * 16) * 16)) + chunk(b'IEND', b'')


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def do_GET(self):
        self.serve(b'')

    def do_POST(self):
        self.serve(self.rfile.read(int(self.headers.get('Content-Length') or 0)))

    def send(self, code, body, ctype='application/json; charset=utf-8'):
        if not isinstance(body, bytes):  # image paths become addresses on this server
            fix = lambda o: {k: fix(v) for k, v in o.items()} if isinstance(o, dict) else [fix(v) for v in o] if isinstance(o, list) \
                else 'http://%s/%s' % (self.headers.get('Host'), o) if isinstance(o, str) and o.startswith('images/') else o
            body = json.dumps(fix(body)).encode()
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def serve(self, raw):
        url = urlsplit(self.path)  # absolute URIs too, as a proxy receives them
        if url.path.startswith('/images/'):
            return self.send(200, png(url.path), 'image/png')
        name, q = url.path.rsplit('/', 1)[-1], dict(parse_qsl(url.query))
        try:
            text = raw.decode()
            q.update(json.loads(text or '{}') if 'json' in self.headers.get('Content-Type', '') or text.startswith('{') else parse_qsl(text))
        except (ValueError, TypeError):
            return self.send(400, {'message': 'Malformed request body'})
        try:
            with LOCK:
                if url.path.endswith('/directions/json'):
                    return self.send(200, directions(q))
                if name not in METHODS:
                    raise Fail(404, 'Unknown method ' + name)
                if num(q.get('restaurantId', 5)) != 5:
                    raise Fail(404, 'Restaurant not found')
                out = METHODS[name](q)
            res, msg = out if isinstance(out, tuple) else (out, 'Success')
            self.send(200, {'result': res, 'message': msg})
        except Fail as f:
            self.send(f.code, {'message': f.msg})


if __name__ == '__main__':
    for a in D['addresses']:
        ADDR[a['deliveryaddressId']] = dict(a, latitude=geocode(a['zipcode'])[0], longitude=geocode(a['zipcode'])[1])
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    server.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *a: sys.exit(0))
    print('PORT %d' % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except (KeyboardInterrupt, SystemExit):
        pass
    finally:
        server.server_close()
