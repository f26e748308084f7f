var bellatia = window.bellatia || {};
bellatia.version = "1.0.4";

/*
 * The browser side of a Bellatia page: opens the page's transport (WebSocket, AJAX with SSE, or
 * AJAX polling), sends the events the page's elements ask for with their data-generate...Event
 * attributes, and applies the updates and commands the server sends back.
 */

/** Functions pushed by the page's own scripts, run once the page has loaded. */
var executeOnLoad = window.executeOnLoad || [];

(function () {
	'use strict';

	var cfg = null;            // pageId, ctx, mode, poll, csrf
	var ws = null, wsQueue = [];
	var ajaxQueue = [], ajaxBusy = false;
	var callbacks = {};
	var windows = {};
	var fileId = 0;
	var lastWin = '', lastDoc = '', lastScreen = '';
	var unloaded = false;

	function byId(id) {
		return id ? document.getElementById(id) : null;
	}

	function each(list, fn) {
		for (var i = 0; i < list.length; i++) {
			fn(list[i], i);
		}
	}

	/** Decodes a value the server encoded as a form (spaces as "+"). */
	function formDecode(s) {
		return decodeURIComponent(String(s).replace(/\+/g, ' '));
	}

	/** Runs a script from a data- attribute with the element as "this". */
	function runAttr(el, name) {
		var code = el.getAttribute(name);
		if (code) {
			try {
				new Function(code).call(el);
			} catch (ex) {
				console.error(ex);
			}
		}
	}

	function runAttrAll(root, name) {
		if (root.nodeType === 1 && root.hasAttribute(name)) {
			runAttr(root, name);
		}
		each(root.querySelectorAll('[' + name + ']'), function (el) {
			runAttr(el, name);
		});
	}

	// ---------------------------------------------------------------- transport

	function encodeForm(params) {
		var parts = [];
		Object.keys(params).forEach(function (k) {
			var v = params[k];
			if (v === null || v === undefined) {
				return;
			}
			(Array.isArray(v) ? v : [v]).forEach(function (x) {
				parts.push(encodeURIComponent(k) + '=' + encodeURIComponent(String(x)));
			});
		});
		return parts.join('&');
	}

	function ajaxUrl() {
		return cfg.ctx + '/BellatiaAjaxEventHandler';
	}

	function nextAjax() {
		if (ajaxBusy || !ajaxQueue.length) {
			return;
		}
		var job = ajaxQueue.shift();
		var xhr = new XMLHttpRequest();
		ajaxBusy = true;
		xhr.open('POST', job.url, true);
		if (typeof job.body === 'string') {
			xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
		}
		xhr.onreadystatechange = function () {
			if (xhr.readyState === 4) {
				ajaxBusy = false;
				receive(xhr.responseText);
				nextAjax();
			}
		};
		xhr.send(job.body);
	}

	/** Sends one message to the server over the page's transport. */
	function transmit(params) {
		if (cfg.csrf) {
			params._csrf = cfg.csrf;
		}
		if (cfg.mode === 'WEBSOCKET') {
			// Messages queued before the socket opened go first, so the server gets them in order.
			if (ws && ws.readyState === 1 && !wsQueue.length) {
				ws.send(JSON.stringify(params));
			} else {
				wsQueue.push(params);
			}
		} else {
			ajaxQueue.push({ url: ajaxUrl(), body: encodeForm(params) });
			nextAjax();
		}
	}

	/**
	 * Sends an event. With an element id, it is both the source and the target of the event;
	 * fields are the event's own parameters.
	 */
	function sendEvent(code, id, fields) {
		if (!cfg) {
			return;
		}
		var params = { pageid: cfg.pageId, event: String(code) };
		if (id) {
			params.sourceid = id;
			params.targetid = id;
		}
		Object.keys(fields || {}).forEach(function (k) {
			var v = fields[k];
			if (v !== null && v !== undefined) {
				params[k] = Array.isArray(v) ? v.map(String) : String(v);
			}
		});
		transmit(params);
	}

	/** Uploads files to the file upload handler for the element with the target id. */
	function upload(targetId, files) {
		if (!files.length) {
			return;
		}
		var data = new FormData();
		data.append('pageid', cfg.pageId);
		data.append('targetid', targetId);
		data.append('fileid', String(++fileId));
		each(files, function (f) {
			data.append('file', f, f.name);
		});
		ajaxQueue.push({ url: cfg.ctx + '/BellatiaFileUploadHandler', body: data });
		nextAjax();
	}

	function openWebSocket() {
		var scheme = location.protocol === 'https:' ? 'wss://' : 'ws://';
		ws = new WebSocket(scheme + location.host + cfg.ctx + '/bellatiaws/' + cfg.pageId);
		ws.onopen = function () {
			while (wsQueue.length) {
				ws.send(JSON.stringify(wsQueue.shift()));
			}
		};
		ws.onmessage = function (e) {
			receive(e.data);
		};
		ws.onclose = function () {
			ws = null;
		};
	}

	function openSse() {
		if (typeof EventSource !== 'function') {
			return;
		}
		var es = new EventSource(cfg.ctx + '/bellatiasse/' + cfg.pageId);
		if (es.addEventListener) {
			es.addEventListener('update', function (e) {
				receive(e.data);
			});
		}
	}

	// ---------------------------------------------------------------- responses and commands

	function receive(text) {
		if (!text || text === 'bellatia.ping') {
			return;
		}
		var data;
		try {
			data = JSON.parse(text);
		} catch (ex) {
			console.error('Bellatia: bad message', ex);
			return;
		}
		apply(data);
	}

	/** Applies the responses and commands of one server message, in order. */
	function apply(list) {
		if (!Array.isArray(list)) {
			list = [list];
		}
		each(list, function (item) {
			var fn = item && handlers[item.id];
			if (fn) {
				try {
					fn(item);
				} catch (ex) {
					console.error(ex);
				}
			} else if (item && (item.id === 'error' || item.type === 'error')) {
				console.error('Bellatia: ' + item.message);
			}
		});
	}

	/** Turns html into a node. */
	function toNode(html) {
		var t = document.createElement('template');
		if (t.content) {
			t.innerHTML = html;
			return t.content.firstElementChild || t.content.firstChild;
		}
		var div = document.createElement('div');
		div.innerHTML = html;
		return div.firstElementChild || div.firstChild;
	}

	/** Makes scripts in inserted markup run, and sizes its elements. */
	function activate(node) {
		if (!node || node.nodeType !== 1) {
			return;
		}
		var scripts = node.tagName === 'SCRIPT' ? [node] : node.querySelectorAll('script');
		each(scripts, function (old) {
			var s = document.createElement('script');
			each(old.attributes, function (a) {
				s.setAttribute(a.name, a.value);
			});
			s.text = old.text;
			old.parentNode.replaceChild(s, old);
		});
		runAttrAll(node, 'data-dynamicSizing');
	}

	/** Gives an element the server's attributes and style. */
	function setAttributes(el, attrs, style) {
		var keep = { style: true };
		each(attrs || [], function (a) {
			var name = a.name, value = a.value === null || a.value === undefined ? '' : String(a.value);
			keep[name.toLowerCase()] = true;
			el.setAttribute(name, value);
			// The live state follows the server, also where the user changed it since.
			if (name === 'value' && 'value' in el && el.value !== value) {
				el.value = value;
			} else if (name === 'checked' || name === 'selected') {
				el[name] = true;
			}
		});
		each(Array.prototype.slice.call(el.attributes), function (a) {
			if (!keep[a.name.toLowerCase()]) {
				el.removeAttribute(a.name);
			}
		});
		each(['checked', 'selected'], function (name) {
			if (!keep[name] && name in el) {
				el[name] = false;
			}
		});
		if (style !== null && style !== undefined) {
			if (style) {
				el.setAttribute('style', style);
			} else {
				el.removeAttribute('style');
			}
		}
	}

	function clearCallback(element, id) {
		var key = (element || '') + '|' + id;
		if (callbacks[key]) {
			clearTimeout(callbacks[key]);
			delete callbacks[key];
		}
		return key;
	}

	function uploadForm(form, targetId) {
		var files = [];
		each(form ? form.querySelectorAll('input[type=file]') : [], function (input) {
			each(input.files || [], function (f) {
				files.push(f);
			});
		});
		upload(targetId, files);
	}

	var handlers = {
		subtraction: function (r) {
			var el = byId(r.element);
			if (el) {
				el.parentNode.removeChild(el);
			}
		},
		addition: function (r) {
			var node = toNode(r.html);
			var parent = byId(r.parent) || document.body;
			var old = node && node.id ? byId(node.id) : null;
			if (old) {
				old.parentNode.replaceChild(node, old);
			} else if (node) {
				parent.appendChild(node);
			}
			activate(node);
		},
		update: function (r) {
			var el = byId(r.element), node = toNode(r.html);
			if (el && node) {
				el.parentNode.replaceChild(node, el);
				activate(node);
			}
		},
		bodyupdate: function (r) {
			setAttributes(document.body, r.attributes, r.style);
			document.body.innerHTML = r.innerhtml;
			each(Array.prototype.slice.call(document.body.children), activate);
		},
		attributeupdate: function (r) {
			var el = byId(r.element);
			if (el) {
				setAttributes(el, r.attributes, r.style);
			}
		},
		executejs: function (c) {
			if (c.statement !== undefined && c.statement !== null) {
				(0, eval)(c.statement);
			} else if (c['function']) {
				var path = c['function'].split('.'), owner = window, fn = window;
				each(path, function (p) {
					owner = fn;
					fn = fn[p];
				});
				fn.apply(owner, c.parameters || []);
			}
		},
		callback: function (c) {
			var key = clearCallback(c.element, c.callback);
			callbacks[key] = setTimeout(function () {
				delete callbacks[key];
				sendEvent(30, c.element, { callback: c.callback });
			}, parseInt(c.delay, 10) || 0);
		},
		cancelcallback: function (c) {
			clearCallback(c.element, c.callback);
		},
		loadimages: function (c) {
			each(c.images || [], function (src) {
				new Image().src = formDecode(src);
			});
		},
		loadimage: function (c) {
			var img = new Image();
			if (c.callback) {
				img.onload = function () {
					sendEvent(30, null, { callback: c.callback });
				};
			}
			img.src = formDecode(c.src);
		},
		openwindow: function (c) {
			var w = window.open(c.url ? formDecode(c.url) : '', c.title || '_blank', c.params || '');
			if (w && c.title) {
				windows[c.title] = w;
			}
		},
		closewindow: function (c) {
			if (windows[c.title]) {
				windows[c.title].close();
				delete windows[c.title];
			} else if (!c.title || c.title === window.name) {
				window.close();
			}
		},
		print: function (c) {
			var w = window.open(c.url ? formDecode(c.url) : '', c.title || '_blank', c.params || '');
			if (!w) {
				return;
			}
			if (c.html) {
				w.document.open();
				w.document.write(c.html);
				w.document.close();
				w.focus();
				w.print();
			} else {
				w.addEventListener('load', function () {
					w.print();
				});
			}
		},
		createtimer: function (c) {
			var fire = function () {
				sendEvent(30, null, { callback: c.timer });
			};
			var ms = parseInt(c.interval, 10) || 0;
			if (c.periodic === 'true') {
				setInterval(fire, ms);
			} else {
				setTimeout(fire, ms);
			}
		},
		uploadfile: function (c) {
			uploadForm(byId(c.formid), c.shellid);
		},
		fileuploadstatus: function (c) {
			var el = byId(c.element);
			if (el) {
				el.setAttribute(el.tagName === 'PROGRESS' ? 'value' : 'data-status', c.status);
			}
		},
		matrix: function (c) {
			// action 1 shows, 2 hides the listed columns of the table.
			var table = byId(c.element);
			var cols = String(c.values).split(',').filter(function (v) {
				return v !== '';
			});
			each(table ? table.rows : [], function (row) {
				each(cols, function (col) {
					var cell = row.cells[parseInt(col, 10)];
					if (cell) {
						cell.style.display = c.action === '2' ? 'none' : '';
					}
				});
			});
		},
		sorttable: function (c) {
			// datatype 1 sorts numbers, 2 dates, others text; order 1 is descending.
			var table = byId(c.tableId);
			var body = table && table.tBodies[0];
			if (!body) {
				return;
			}
			var col = parseInt(c.colnum, 10), dir = c.order === '1' ? -1 : 1;
			var key = function (row) {
				var cell = row.cells[col], text = cell ? cell.textContent.trim() : '';
				return c.datatype === '1' ? parseFloat(text) || 0 : c.datatype === '2' ? Date.parse(text) || 0 : text;
			};
			var rows = Array.prototype.slice.call(body.rows);
			rows.sort(function (a, b) {
				var x = key(a), y = key(b);
				return dir * (typeof x === 'string' ? x.localeCompare(y) : x - y);
			});
			each(rows, function (row) {
				body.appendChild(row);
			});
		},
		setfocus: function (c) {
			var el = byId(c.element);
			if (el) {
				el.focus();
			}
		},
		selecttext: function (c) {
			var el = byId(c.element);
			if (el && el.select) {
				el.select();
			} else if (el) {
				var range = document.createRange();
				range.selectNodeContents(el);
				window.getSelection().removeAllRanges();
				window.getSelection().addRange(range);
			}
		},
		click: function (c) {
			var el = byId(c.element);
			if (el) {
				el.click();
			}
		},
		hashupdate: function (c) {
			location.hash = c.hash || '';
		},
		blockunload: function () {
			window.onbeforeunload = function (e) {
				e.preventDefault();
				e.returnValue = '';
				return '';
			};
		},
		unblockunload: function () {
			window.onbeforeunload = null;
		}
	};

	// ---------------------------------------------------------------- element events

	function mouse(e) {
		return { clientX: e.clientX, clientY: e.clientY };
	}

	function key(e) {
		return { keyCode: e.keyCode, charCode: e.charCode, which: e.which };
	}

	function pointer(e) {
		return {
			clientX: e.clientX, clientY: e.clientY, pointerId: e.pointerId || 0,
			pointerType: e.pointerType, width: e.width || 0, height: e.height || 0,
			pressure: e.pressure || 0, tiltX: e.tiltX || 0, tiltY: e.tiltY || 0,
			isPrimary: !!e.isPrimary
		};
	}

	function anim(e) {
		return { animationName: e.animationName, elapsedTime: e.elapsedTime || 0, pseudoElement: e.pseudoElement || null };
	}

	function trans(e) {
		return { propertyName: e.propertyName, elapsedTime: e.elapsedTime || 0, pseudoElement: e.pseudoElement || null };
	}

	function comp(e) {
		return { data: e.data };
	}

	function touch(e) {
		var t = (e.changedTouches && e.changedTouches[0]) || {};
		return {
			clientX: t.clientX || 0, clientY: t.clientY || 0, identifier: t.identifier || 0,
			touchCount: e.touches ? e.touches.length : 0
		};
	}

	function toggle(e) {
		return { oldState: e.oldState, newState: e.newState };
	}

	// DOM event: [attribute name part, event code, field reader, bubbles]
	var EVENTS = {
		click: ['MouseClicked', 1, mouse, true],
		dblclick: ['MouseDblClicked', 2, mouse, true],
		mousedown: ['MouseDown', 3, mouse, true],
		mouseup: ['MouseUp', 4, mouse, true],
		mouseover: ['MouseOver', 5, mouse, true],
		mouseout: ['MouseOut', 6, mouse, true],
		focusin: ['FocusIn', 7, null, true],
		focusout: ['FocusOut', 8, null, true],
		keydown: ['KeyDown', 9, key, true],
		keyup: ['KeyUp', 10, key, true],
		keypress: ['KeyPressed', 11, key, true],
		mouseenter: ['MouseEnter', 17, mouse, false],
		mouseleave: ['MouseLeave', 18, mouse, false],
		pointerdown: ['PointerDown', 131, pointer, true],
		pointerup: ['PointerUp', 132, pointer, true],
		pointermove: ['PointerMove', 133, pointer, true],
		pointerover: ['PointerOver', 134, pointer, true],
		pointerout: ['PointerOut', 135, pointer, true],
		pointerenter: ['PointerEnter', 136, pointer, false],
		pointerleave: ['PointerLeave', 137, pointer, false],
		pointercancel: ['PointerCancel', 138, pointer, true],
		copy: ['Copy', 141, null, true],
		cut: ['Cut', 142, null, true],
		paste: ['Paste', 143, null, true],
		contextmenu: ['ContextMenu', 144, mouse, true],
		toggle: ['Toggle', 145, toggle, false],
		animationstart: ['AnimationStart', 151, anim, true],
		animationend: ['AnimationEnd', 152, anim, true],
		animationiteration: ['AnimationIteration', 153, anim, true],
		animationcancel: ['AnimationCancel', 154, anim, true],
		transitionstart: ['TransitionStart', 155, trans, true],
		transitionend: ['TransitionEnd', 156, trans, true],
		transitionrun: ['TransitionRun', 157, trans, true],
		transitioncancel: ['TransitionCancel', 158, trans, true],
		compositionstart: ['CompositionStart', 161, comp, true],
		compositionupdate: ['CompositionUpdate', 162, comp, true],
		compositionend: ['CompositionEnd', 163, comp, true],
		touchstart: ['TouchStart', 171, touch, true],
		touchmove: ['TouchMove', 172, touch, true],
		touchend: ['TouchEnd', 173, touch, true],
		touchcancel: ['TouchCancel', 174, touch, true]
	};

	/** True if the element asks for the event (data-generate<name>Event, not "false"). */
	function wants(el, name) {
		var v = el.getAttribute('data-generate' + name + 'Event');
		return v !== null && v !== 'false';
	}

	function elementOf(node) {
		return node && node.nodeType === 3 ? node.parentNode : node;
	}

	/**
	 * Sends the event for the target and, for bubbling events, for each ancestor that asks for it,
	 * up to the first element marked data-consumeevent.
	 */
	function onDomEvent(e) {
		var spec = EVENTS[e.type];
		var el = elementOf(e.target);
		for (; el && el.nodeType === 1; el = spec[3] ? el.parentNode : null) {
			if (el.id && wants(el, spec[0])) {
				sendEvent(spec[1], el.id, spec[2] ? spec[2](e, el) : null);
				if (el.hasAttribute('data-consumeevent')) {
					break;
				}
			}
		}
	}

	// Swipe, tap and tap-hold are made from a touch start and end.
	var GESTURES = ['Swipe', 'SwipeLeft', 'SwipeRight', 'Tap', 'TapHold'];
	var gesture = null;

	function onGesture(e) {
		var t = (e.changedTouches && e.changedTouches[0]) || {};
		if (e.type === 'touchstart') {
			gesture = null;
			for (var el = elementOf(e.target); el && el.nodeType === 1; el = el.parentNode) {
				if (el.id && GESTURES.some(function (g) { return wants(el, g); })) {
					gesture = { el: el, x: t.clientX, y: t.clientY, time: Date.now() };
					break;
				}
			}
			return;
		}
		if (!gesture) {
			return;
		}
		var g = gesture, dx = t.clientX - g.x, dy = t.clientY - g.y, ms = Date.now() - g.time;
		var fire = function (name, code) {
			if (wants(g.el, name)) {
				sendEvent(code, g.el.id);
			}
		};
		gesture = null;
		if (Math.abs(dx) > 30 && Math.abs(dx) > Math.abs(dy)) {
			fire('Swipe', 91);
			fire(dx < 0 ? 'SwipeLeft' : 'SwipeRight', dx < 0 ? 92 : 93);
		} else if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
			fire(ms >= 500 ? 'TapHold' : 'Tap', ms >= 500 ? 97 : 96);
		}
	}

	// ---------------------------------------------------------------- inputs and forms

	function isInput(el) {
		return el.hasAttribute('data-bellatia-input');
	}

	/** Text-like inputs report changes while typing, the others when changed. */
	function isLive(el) {
		if (el.hasAttribute('data-bellatia-live') || el.tagName === 'TEXTAREA' || el.isContentEditable) {
			return true;
		}
		return el.tagName === 'INPUT' &&
			!/^(checkbox|radio|file|submit|button|reset|image)$/i.test(el.type);
	}

	function valueOf(el) {
		if (el.type === 'checkbox' || el.type === 'radio') {
			return { value: el.value, state: String(el.checked) };
		}
		if (el.tagName === 'SELECT') {
			return { value: el.value, state: String(el.selectedIndex) };
		}
		return { value: 'value' in el ? el.value : el.textContent };
	}

	function sendChange(el) {
		sendEvent(12, el.id, valueOf(el));
	}

	function sendComplete(el) {
		var v = valueOf(el);
		if (el._bellatiaDone !== v.value + '|' + v.state) {
			el._bellatiaDone = v.value + '|' + v.state;
			sendEvent(13, el.id, { value: v.value });
		}
	}

	function reportsChange(el) {
		return el.id && (isInput(el) || wants(el, 'InputChange'));
	}

	/** Text inputs of the library always report completion; other elements when asked. */
	function reportsComplete(el) {
		return el.id && ((isInput(el) && isLive(el)) || wants(el, 'InputComplete'));
	}

	function onInput(e) {
		var el = elementOf(e.target);
		if (el && el.nodeType === 1 && el.type !== 'file' && isLive(el) && reportsChange(el)) {
			sendChange(el);
		}
	}

	function onChange(e) {
		var el = elementOf(e.target);
		if (!el || el.nodeType !== 1 || !el.id) {
			return;
		}
		if (el.type === 'file') {
			var names = [];
			each(el.files || [], function (f) {
				names.push(f.name);
			});
			sendEvent(27, el.id, { 'files[]': names });
			upload(el.id, el.files || []);
			return;
		}
		if (!isLive(el) && reportsChange(el)) {
			sendChange(el);
		}
		if (reportsComplete(el)) {
			sendComplete(el);
		}
	}

	function onEnter(e) {
		var el = elementOf(e.target);
		if (e.keyCode === 13 && el && el.tagName === 'INPUT' && isLive(el) && reportsComplete(el)) {
			sendComplete(el);
		}
	}

	function onSubmit(e) {
		var form = e.target;
		if (!form || !form.id || !wants(form, 'Form')) {
			return;
		}
		e.preventDefault();
		var fields = {};
		var add = function (name, value) {
			// Values are encoded here; the server decodes each form value once more.
			(fields[name] = fields[name] || []).push(encodeURIComponent(value));
		};
		each(form.elements, function (el) {
			if (!el.name || el.disabled || el.type === 'file' ||
					/^(submit|button|reset|image)$/i.test(el.type)) {
				return;
			}
			if ((el.type === 'checkbox' || el.type === 'radio') && !el.checked) {
				return;
			}
			if (el.tagName === 'SELECT' && el.multiple) {
				each(el.options, function (o) {
					if (o.selected) {
						add(el.name, o.value);
					}
				});
			} else {
				add(el.name, el.value);
			}
		});
		sendEvent(200, form.id, fields);
	}

	// ---------------------------------------------------------------- filterable trees

	/** Shows only the items, of each tree this input filters, whose filter text holds the input's text. */
	function onTreeInput(e) {
		var input = elementOf(e.target);
		each(document.querySelectorAll('[data-filter-tree][data-filter-input]'), function (tree) {
			if (input && input.nodeType === 1 && input.matches(tree.getAttribute('data-filter-input'))) {
				var text = input.value.toLowerCase();
				each(tree.querySelectorAll('[data-tree-item]'), function (item) {
					var found = (item.getAttribute('data-filter-text') || '').toLowerCase().indexOf(text) >= 0;
					item.style.display = found ? '' : 'none';
				});
			}
		});
	}

	/** A group's header opens or closes its items; an item opens its URL in the tree's iframe. */
	function onTreeClick(e) {
		var el = elementOf(e.target);
		var header = el && el.closest ? el.closest('[data-tree-group]') : null;
		var item = el && el.closest ? el.closest('[data-tree-item]') : null;
		if (header) {
			var items = byId(header.getAttribute('data-tree-group-content'));
			if (items) {
				var open = items.style.display === 'none';
				items.style.display = open ? 'block' : 'none';
				header.classList.toggle('expanded', open);
			}
		} else if (item) {
			var tree = item.closest('[data-tree-iframe]');
			var frame = tree ? document.querySelector(tree.getAttribute('data-tree-iframe')) : null;
			if (frame) {
				frame.src = item.getAttribute('data-item-url');
			}
		}
	}

	/** Reports the values the browser restored into the page's inputs. */
	function sendInitialValues() {
		each(document.querySelectorAll('[data-bellatia-input]'), function (el) {
			var changed;
			if (el.type === 'checkbox' || el.type === 'radio') {
				changed = el.checked !== el.defaultChecked;
			} else if (el.tagName === 'SELECT') {
				changed = Array.prototype.some.call(el.options, function (o, i) {
					return o.selected !== (o.defaultSelected || (i === 0 && !el.multiple &&
						!el.querySelector('option[selected]')));
				});
			} else {
				changed = 'defaultValue' in el && el.value !== el.defaultValue;
			}
			if (el.id && changed) {
				sendEvent(14, el.id, valueOf(el));
			}
		});
	}

	// ---------------------------------------------------------------- page events

	function screenFields() {
		var landscape = screen.orientation && screen.orientation.type ?
			screen.orientation.type.indexOf('landscape') === 0 : window.innerWidth > window.innerHeight;
		return {
			screenwidth: screen.width, screenheight: screen.height,
			pixelratio: window.devicePixelRatio || 1, orientation: landscape ? 'landscape' : 'portrait'
		};
	}

	function winFields() {
		return { winwidth: window.innerWidth, winheight: window.innerHeight };
	}

	function docFields() {
		var d = document.documentElement;
		return { docwidth: d.scrollWidth, docheight: d.scrollHeight };
	}

	function checkSizes() {
		var win = JSON.stringify(winFields()), doc = JSON.stringify(docFields()), scr = JSON.stringify(screenFields());
		if (win !== lastWin) {
			lastWin = win;
			sendEvent(50, null, winFields());
			runAttrAll(document.body, 'data-dynamicSizing');
			runAttrAll(document.body, 'data-onWindowResize');
		}
		if (doc !== lastDoc) {
			lastDoc = doc;
			sendEvent(51, null, docFields());
			runAttrAll(document.body, 'data-onDocumentResize');
		}
		if (scr !== lastScreen) {
			lastScreen = scr;
			sendEvent(52, null, screenFields());
		}
	}

	function sendInit() {
		var fields = { utcoffset: -new Date().getTimezoneOffset(), hash: location.hash };
		[screenFields(), winFields(), docFields()].forEach(function (f) {
			Object.keys(f).forEach(function (k) {
				fields[k] = f[k];
			});
		});
		lastWin = JSON.stringify(winFields());
		lastDoc = JSON.stringify(docFields());
		lastScreen = JSON.stringify(screenFields());
		sendEvent(40, null, fields);
	}

	function sendUnload() {
		if (unloaded || !cfg) {
			return;
		}
		unloaded = true;
		var params = { pageid: cfg.pageId, event: '41' };
		if (cfg.csrf) {
			params._csrf = cfg.csrf;
		}
		if (cfg.mode === 'WEBSOCKET') {
			if (ws && ws.readyState === 1) {
				ws.send(JSON.stringify(params));
			}
		} else if (navigator.sendBeacon) {
			navigator.sendBeacon(ajaxUrl(), new Blob([encodeForm(params)], { type: 'application/x-www-form-urlencoded' }));
		} else {
			transmit(params);
		}
	}

	function start() {
		var head = document.head;
		if (!head || !head.id || !head.hasAttribute('data-communicationMode')) {
			return;
		}
		var meta = document.querySelector('meta[name="bellatia_csrf_token"]');
		cfg = {
			pageId: head.id,
			ctx: head.getAttribute('data-contextpath') || '',
			mode: head.getAttribute('data-communicationMode'),
			poll: parseInt(head.getAttribute('data-pollInterval'), 10) || 0,
			csrf: meta ? meta.getAttribute('content') : null
		};
		if (cfg.ctx === '/') {
			cfg.ctx = '';
		}

		Object.keys(EVENTS).forEach(function (type) {
			document.addEventListener(type, onDomEvent, !EVENTS[type][3]);
		});
		document.addEventListener('touchstart', onGesture, true);
		document.addEventListener('touchend', onGesture, true);
		document.addEventListener('input', onInput, false);
		document.addEventListener('change', onChange, false);
		document.addEventListener('keydown', onEnter, false);
		document.addEventListener('submit', onSubmit, false);
		document.addEventListener('input', onTreeInput, false);
		document.addEventListener('click', onTreeClick, false);

		var resizeTimer = null;
		window.addEventListener('resize', function () {
			clearTimeout(resizeTimer);
			resizeTimer = setTimeout(checkSizes, 100);
		});
		if (typeof ResizeObserver === 'function') {
			new ResizeObserver(function () {
				clearTimeout(resizeTimer);
				resizeTimer = setTimeout(checkSizes, 100);
			}).observe(document.documentElement);
		}
		window.addEventListener('hashchange', function () {
			sendEvent(21, null, { hash: location.hash });
		});
		window.addEventListener('pagehide', sendUnload);
		window.addEventListener('unload', sendUnload);
		if (head.hasAttribute('data-reloadOnBack')) {
			window.addEventListener('pageshow', function (e) {
				if (e.persisted) {
					location.reload();
				}
			});
		}

		if (cfg.mode === 'WEBSOCKET') {
			openWebSocket();
		} else {
			if (cfg.mode === 'AJAX_WITH_SSE') {
				openSse();
			}
			if (cfg.poll > 0) {
				setInterval(function () {
					if (!ajaxBusy && !ajaxQueue.length) {
						sendEvent(42);
					}
				}, cfg.poll);
			}
		}
		sendInit();
		sendInitialValues();
	}

	function loaded() {
		each(executeOnLoad, function (fn) {
			if (typeof fn === 'function') {
				try {
					fn();
				} catch (ex) {
					console.error(ex);
				}
			}
		});
		runAttrAll(document.body, 'data-onPageLoad');
		runAttrAll(document.body, 'data-dynamicSizing');
	}

	if (document.readyState === 'loading') {
		document.addEventListener('DOMContentLoaded', start);
	} else {
		start();
	}
	if (document.readyState === 'complete') {
		loaded();
	} else {
		window.addEventListener('load', loaded);
	}

	// ---------------------------------------------------------------- script API

	bellatia.events = {
		send: sendEvent,
		apply: apply,
		upload: upload,
		handlers: {
			handleScrollEvent: function (e) {
				// At most one scroll event per element every 100 ms; the last position is sent.
				var el = e.currentTarget || e.target;
				if (!el.id || !wants(el, 'Scroll') || el._bellatiaScroll) {
					return;
				}
				el._bellatiaScroll = setTimeout(function () {
					el._bellatiaScroll = null;
					sendEvent(98, el.id, scrollFields(el));
				}, 100);
			},
			handleScrollEndEvent: function (e) {
				var el = e.currentTarget || e.target;
				if (el.id && wants(el, 'ScrollEnd')) {
					sendEvent(99, el.id, scrollFields(el));
				}
			}
		}
	};

	function scrollFields(el) {
		return {
			scrollTop: el.scrollTop, scrollBottom: el.scrollHeight - el.scrollTop - el.clientHeight,
			scrollHeight: el.scrollHeight, scrollLeft: el.scrollLeft,
			scrollRight: el.scrollWidth - el.scrollLeft - el.clientWidth, scrollWidth: el.scrollWidth
		};
	}

	// Drag and drop, called from the ondrag... attributes of draggable elements and drop targets.
	var dragId = null, overId = null;

	function dragEvent(el, name, code, fields) {
		if (el && el.id && wants(el, name)) {
			sendEvent(code, el.id, fields);
		}
	}

	function childIds(parent) {
		var ids = [];
		each(parent.children, function (c) {
			if (c.id) {
				ids.push(c.id);
			}
		});
		return ids;
	}

	bellatia.dragndrop = {
		handleOnDragStart: function (e) {
			var el = e.currentTarget || e.target;
			dragId = el.id;
			try {
				e.dataTransfer.setData('text/plain', el.id);
			} catch (ex) {
				// Some browsers refuse data here; the id is kept in dragId too.
			}
			dragEvent(el, 'DragStart', 70);
		},
		handleOnDragEnd: function (e) {
			dragEvent(e.currentTarget || e.target, 'DragEnd', 71);
			dragId = null;
			overId = null;
		},
		handleOnDragExit: function (e) {
			dragEvent(e.currentTarget || e.target, 'DragExit', 72);
		},
		handleOnDragEnter: function (e) {
			e.preventDefault();
			dragEvent(e.currentTarget || e.target, 'DragEnter', 73);
		},
		handleOnDragLeave: function (e) {
			overId = null;
			dragEvent(e.currentTarget || e.target, 'DragLeave', 75);
		},
		handleOnDragOver: function (e, el) {
			e.preventDefault();
			if (overId !== el.id) {
				overId = el.id;
				dragEvent(el, 'DragOver', 74, { payloadid: dragId });
			}
		},
		handleOnDrop: function (e, el) {
			e.preventDefault();
			overId = null;
			var dropped = byId(dragId || (e.dataTransfer && e.dataTransfer.getData('text/plain')));
			if (!dropped || dropped === el || dropped.contains(el)) {
				return;
			}
			var oldParent = dropped.parentNode;
			var before = elementOf(e.target);
			while (before && before.parentNode !== el) {
				before = before.parentNode;
			}
			if (before !== dropped) {
				el.insertBefore(dropped, before || null);
			}
			dragEvent(el, 'Drop', 76, {
				droppedElementId: dropped.id, oldParentId: oldParent.id, newParentId: el.id,
				oldParentChildIds: JSON.stringify(childIds(oldParent)),
				newParentChildIds: JSON.stringify(childIds(el))
			});
		}
	};

	bellatia.dom = {
		scrollTo: function (id, pixels) {
			var el = byId(id);
			if (el) {
				el.scrollTop = pixels;
			}
		},
		scrollToBottom: function (id) {
			var el = byId(id);
			if (el) {
				el.scrollTop = el.scrollHeight;
			}
		}
	};

	function sizeTo(id, prop, value) {
		var el = byId(id);
		if (el) {
			el.style[prop] = Math.max(0, value) + 'px';
		}
	}

	function show(id, visible) {
		var el = byId(id);
		if (el) {
			el.style.display = visible ? '' : 'none';
			if (visible && getComputedStyle(el).display === 'none') {
				el.style.display = 'block';
			}
		}
	}

	bellatia.utils = {
		resizeToWindowHeight: function (id, dy, otherId) {
			var other = byId(otherId);
			sizeTo(id, 'height', window.innerHeight - dy - (other ? other.offsetHeight : 0));
		},
		resizeToWindowWidth: function (id, dx) {
			sizeTo(id, 'width', window.innerWidth - dx);
		},
		setMinHeightToWindowHeight: function (id, dy) {
			sizeTo(id, 'minHeight', window.innerHeight - dy);
		},
		setMinWidthToWindowWidth: function (id, dx) {
			sizeTo(id, 'minWidth', window.innerWidth - dx);
		},
		setMaxHeightToWindowHeight: function (id, dy) {
			sizeTo(id, 'maxHeight', window.innerHeight - dy);
		},
		setMaxWidthToWindowWidth: function (id, dx) {
			sizeTo(id, 'maxWidth', window.innerWidth - dx);
		},
		onMouseOverChangeStyle: function (id, style) {
			var el = byId(id);
			if (el) {
				el.style.cssText += ';' + style;
			}
		},
		onMouseOutChangeStyle: function (id, style) {
			var el = byId(id);
			if (el) {
				el.style.cssText += ';' + style;
			}
		},
		onMouseOverChangeClass: function (id, className) {
			var el = byId(id);
			if (el) {
				el.className = className;
			}
		},
		onMouseOutChangeClass: function (id, className) {
			var el = byId(id);
			if (el) {
				el.className = className;
			}
		},
		onMouseOverShow: function (id) {
			show(id, true);
		},
		onMouseOutHide: function (id) {
			show(id, false);
		}
	};

	// ---------------------------------------------------------------- global functions

	/** Asked for by the server when it no longer holds this page. */
	window.reloadPageOnCacheError = function () {
		location.reload();
	};

	/** Scrolls the parent so that the element is at its top. */
	window.scrollToTop = function (parentId, elementId) {
		var parent = byId(parentId), el = byId(elementId);
		if (parent && el) {
			parent.scrollTop = el.offsetTop - parent.offsetTop;
		}
	};

	/** Shows the element if hidden, hides it if shown. */
	function toggleShown(id) {
		var el = byId(id);
		if (el) {
			show(id, getComputedStyle(el).display === 'none');
		}
	}
	window.onClickChange = toggleShown;
	window.onDblClickChange = toggleShown;

	window.navigateToAfterDelay = function (url, ms) {
		setTimeout(function () {
			location.href = url;
		}, ms);
	};

	window.navigateBackAfterDelay = function (ms) {
		setTimeout(function () {
			history.back();
		}, ms);
	};

	/**
	 * Returns a function that sizes the elements: to the match element when one is given,
	 * otherwise to the largest ("max") or smallest ("min") of them.
	 */
	function makeSame(ids, matchId, width, height, pick) {
		return function () {
			var els = ids.map(byId).filter(Boolean);
			var match = byId(matchId);
			var choose = function (prop) {
				if (match) {
					return match[prop];
				}
				var values = els.map(function (el) {
					return el[prop];
				});
				return pick === 'max' ? Math.max.apply(null, values) : Math.min.apply(null, values);
			};
			if (!els.length) {
				return;
			}
			var w = choose('offsetWidth'), h = choose('offsetHeight');
			each(els, function (el) {
				if (width) {
					el.style.width = w + 'px';
				}
				if (height) {
					el.style.height = h + 'px';
				}
			});
		};
	}

	window.makeSameSize = function (ids, matchId) { return makeSame(ids, matchId, true, true); };
	window.makeSameSizeMax = function (ids) { return makeSame(ids, null, true, true, 'max'); };
	window.makeSameSizeMin = function (ids) { return makeSame(ids, null, true, true, 'min'); };
	window.makeSameHeight = function (ids, matchId) { return makeSame(ids, matchId, false, true); };
	window.makeSameHeightMax = function (ids) { return makeSame(ids, null, false, true, 'max'); };
	window.makeSameHeightMin = function (ids) { return makeSame(ids, null, false, true, 'min'); };
	window.makeSameWidth = function (ids, matchId) { return makeSame(ids, matchId, true, false); };
	window.makeSameWidthMax = function (ids) { return makeSame(ids, null, true, false, 'max'); };
	window.makeSameWidthMin = function (ids) { return makeSame(ids, null, true, false, 'min'); };
})();

/*
 * Browser-API modules. Each function calls the browser's own API for an element and sends the result
 * back as that element's event (codes 110-130), or the API's error event when the browser refuses or
 * lacks the API.
 */
(function () {
	'use strict';

	function send(code, id, fields) {
		bellatia.events.send(code, id, fields);
	}

	/** The message and type fields of an error event. */
	function fail(e) {
		return { message: (e && e.message) || String(e), errorType: (e && e.name) || 'Error' };
	}

	function storageOf(type) {
		return type === 'local' ? window.localStorage : window.sessionStorage;
	}

	function getItem(type, key, id) {
		send(114, id, { key: key, value: storageOf(type).getItem(key), storageType: type });
	}

	bellatia.storage = {
		setLocalItem: function (key, value) { localStorage.setItem(key, value); },
		getLocalItem: function (key, id) { getItem('local', key, id); },
		removeLocalItem: function (key) { localStorage.removeItem(key); },
		clearLocalStorage: function () { localStorage.clear(); },
		setSessionItem: function (key, value) { sessionStorage.setItem(key, value); },
		getSessionItem: function (key, id) { getItem('session', key, id); },
		removeSessionItem: function (key) { sessionStorage.removeItem(key); },
		clearSessionStorage: function () { sessionStorage.clear(); }
	};

	// Geolocation: browser watch numbers by the server's watch id.
	var watches = {};

	function geoHandlers(id, watchId) {
		return [function (p) {
			var c = p.coords;
			send(110, id, {
				latitude: c.latitude, longitude: c.longitude, accuracy: c.accuracy, altitude: c.altitude,
				altitudeAccuracy: c.altitudeAccuracy, heading: c.heading, speed: c.speed,
				timestamp: Math.round(p.timestamp), watchId: watchId
			});
		}, function (e) {
			send(111, id, { code: e.code, message: e.message, watchId: watchId });
		}];
	}

	function geolocation(id, watchId) {
		if (!navigator.geolocation) {
			send(111, id, { code: 2, message: 'Geolocation not supported', watchId: watchId });
		}
		return navigator.geolocation;
	}

	bellatia.geolocation = {
		getCurrentPosition: function (id, options) {
			var h = geoHandlers(id);
			if (geolocation(id)) {
				navigator.geolocation.getCurrentPosition(h[0], h[1], options);
			}
		},
		watchPosition: function (id, watchId, options) {
			var h = geoHandlers(id, watchId);
			if (geolocation(id, watchId)) {
				watches[watchId] = navigator.geolocation.watchPosition(h[0], h[1], options);
			}
		},
		clearWatch: function (watchId) {
			if (watchId in watches) {
				navigator.geolocation.clearWatch(watches[watchId]);
				delete watches[watchId];
			}
		}
	};

	bellatia.clipboard = {
		readText: function (id) {
			try {
				navigator.clipboard.readText().then(function (text) {
					send(112, id, { text: text });
				}, function (e) {
					send(113, id, { operation: 'read', message: fail(e).message });
				});
			} catch (e) {
				send(113, id, { operation: 'read', message: fail(e).message });
			}
		},
		writeText: function (id, text) {
			try {
				navigator.clipboard.writeText(text).then(null, function (e) {
					send(113, id, { operation: 'write', message: fail(e).message });
				});
			} catch (e) {
				send(113, id, { operation: 'write', message: fail(e).message });
			}
		}
	};

	var shown = [];

	bellatia.notification = {
		/** The answer comes back as the element's permission status for "notifications". */
		requestPermission: function (id) {
			if (!window.Notification) {
				send(117, id, { message: 'Notifications not supported' });
				return;
			}
			var done = function (state) {
				send(130, id, { permissionName: 'notifications', state: state === 'default' ? 'prompt' : state });
			};
			Notification.requestPermission().then(done);
		},
		show: function (id, title, options) {
			if (!window.Notification || Notification.permission !== 'granted') {
				send(117, id, { message: window.Notification ? 'Notification permission ' + Notification.permission : 'Notifications not supported' });
				return;
			}
			var n = new Notification(title, options), tag = options && options.tag;
			shown.push(n);
			n.onclick = function () { send(115, id, { tag: tag }); };
			n.onclose = function () {
				shown.splice(shown.indexOf(n), 1);
				send(116, id, { tag: tag });
			};
			n.onerror = function () { send(117, id, { message: 'Notification failed' }); };
		},
		closeAll: function () {
			shown.slice().forEach(function (n) { n.close(); });
		}
	};

	// Fullscreen: changes are reported to the element that asked last.
	var fullscreenId = null;

	function enterFullscreen(el, id) {
		fullscreenId = id;
		if (!el || !el.requestFullscreen) {
			send(119, id, { message: 'Fullscreen not supported' });
			return;
		}
		var p = el.requestFullscreen();
		if (p && p.then) {
			p.then(null, function (e) { send(119, id, { message: fail(e).message }); });
		}
	}

	document.addEventListener('fullscreenchange', function () {
		if (fullscreenId) {
			send(118, fullscreenId, { fullscreen: !!document.fullscreenElement });
		}
	});

	bellatia.fullscreen = {
		requestFullscreen: function (id) { enterFullscreen(document.getElementById(id), id); },
		requestDocumentFullscreen: function (id) { enterFullscreen(document.documentElement, id); },
		exitFullscreen: function () {
			if (document.fullscreenElement) {
				document.exitFullscreen();
			}
		},
		toggleFullscreen: function (id) {
			if (document.fullscreenElement) {
				fullscreenId = id;
				document.exitFullscreen();
			} else {
				enterFullscreen(document.getElementById(id), id);
			}
		}
	};

	var visibilityHandler = null;

	bellatia.visibility = {
		startListening: function (id) {
			bellatia.visibility.stopListening();
			visibilityHandler = function () {
				send(120, id, { visible: document.visibilityState === 'visible', state: document.visibilityState });
			};
			document.addEventListener('visibilitychange', visibilityHandler);
		},
		stopListening: function () {
			document.removeEventListener('visibilitychange', visibilityHandler);
			visibilityHandler = null;
		}
	};

	var networkHandler = null;

	bellatia.network = {
		startListening: function (id) {
			bellatia.network.stopListening();
			networkHandler = function (e) { send(121, id, { online: e.type === 'online' }); };
			window.addEventListener('online', networkHandler);
			window.addEventListener('offline', networkHandler);
		},
		stopListening: function () {
			window.removeEventListener('online', networkHandler);
			window.removeEventListener('offline', networkHandler);
			networkHandler = null;
		},
		checkStatus: function (id) { send(121, id, { online: navigator.onLine }); }
	};

	bellatia.permissions = {
		query: function (id, name) {
			if (!navigator.permissions) {
				console.error('Bellatia: permissions not supported');
				return;
			}
			navigator.permissions.query({ name: name }).then(function (status) {
				send(130, id, { permissionName: name, state: status.state });
			}, function (e) {
				console.error('Bellatia: permission ' + name + ': ' + fail(e).message);
			});
		}
	};

	bellatia.share = {
		isSupported: function () { return !!navigator.share; },
		share: function (id, data) {
			if (!navigator.share) {
				send(123, id, { message: 'Web Share not supported', errorType: 'NotSupportedError' });
				return;
			}
			navigator.share(data).then(function () { send(122, id); }, function (e) { send(123, id, fail(e)); });
		}
	};

	function mediaDevices(id) {
		if (!navigator.mediaDevices) {
			send(125, id, { message: 'Media devices not supported', errorType: 'NotSupportedError' });
		}
		return navigator.mediaDevices;
	}

	bellatia.mediadevices = {
		enumerateDevices: function (id) {
			if (mediaDevices(id)) {
				navigator.mediaDevices.enumerateDevices().then(function (list) {
					send(124, id, { devices: JSON.stringify(Array.prototype.map.call(list, function (d) {
						return { deviceId: d.deviceId, groupId: d.groupId, kind: d.kind, label: d.label };
					})) });
				}, function (e) { send(125, id, fail(e)); });
			}
		},
		/** Asks for access; once given, the stream is stopped and the now labelled devices are sent. */
		getUserMedia: function (id, audio, video) {
			if (mediaDevices(id)) {
				navigator.mediaDevices.getUserMedia({ audio: audio, video: video }).then(function (stream) {
					stream.getTracks().forEach(function (t) { t.stop(); });
					bellatia.mediadevices.enumerateDevices(id);
				}, function (e) { send(125, id, fail(e)); });
			}
		}
	};

	var wakeLocks = {};

	bellatia.wakelock = {
		isSupported: function () { return 'wakeLock' in navigator; },
		request: function (id) {
			if (!('wakeLock' in navigator)) {
				send(127, id, { message: 'Wake lock not supported', errorType: 'NotSupportedError' });
				return;
			}
			navigator.wakeLock.request('screen').then(function (lock) {
				wakeLocks[id] = lock;
				lock.addEventListener('release', function () {
					delete wakeLocks[id];
					send(126, id, { acquired: false });
				});
				send(126, id, { acquired: true });
			}, function (e) { send(127, id, fail(e)); });
		},
		release: function (id) {
			if (wakeLocks[id]) {
				wakeLocks[id].release();
			} else {
				send(126, id, { acquired: false });
			}
		}
	};

	var recognition = null;

	bellatia.speech = {
		speak: function (text, options) {
			if (!window.speechSynthesis) {
				console.error('Bellatia: speech synthesis not supported');
				return;
			}
			var u = new SpeechSynthesisUtterance(text);
			Object.keys(options || {}).forEach(function (k) { u[k] = options[k]; });
			speechSynthesis.speak(u);
		},
		cancel: function () { if (window.speechSynthesis) { speechSynthesis.cancel(); } },
		pause: function () { if (window.speechSynthesis) { speechSynthesis.pause(); } },
		resume: function () { if (window.speechSynthesis) { speechSynthesis.resume(); } },
		startRecognition: function (id, options) {
			var Recognition = window.SpeechRecognition || window.webkitSpeechRecognition;
			if (!Recognition) {
				send(129, id, { message: 'Speech recognition not supported', errorType: 'not-supported' });
				return;
			}
			bellatia.speech.stopRecognition();
			recognition = new Recognition();
			Object.keys(options || {}).forEach(function (k) { recognition[k] = options[k]; });
			recognition.onresult = function (e) {
				for (var i = e.resultIndex; i < e.results.length; i++) {
					var r = e.results[i];
					send(128, id, { transcript: r[0].transcript, confidence: r[0].confidence, isFinal: r.isFinal });
				}
			};
			recognition.onerror = function (e) { send(129, id, { message: e.message || e.error, errorType: e.error }); };
			recognition.start();
		},
		stopRecognition: function () {
			if (recognition) {
				recognition.stop();
				recognition = null;
			}
		}
	};

	bellatia.vibration = {
		isSupported: function () { return 'vibrate' in navigator; },
		vibrate: function (pattern) {
			if (navigator.vibrate) {
				navigator.vibrate(pattern);
			}
		},
		cancel: function () { bellatia.vibration.vibrate(0); }
	};
})();
